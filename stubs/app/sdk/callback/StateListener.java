// Stand-in for the camera vendor SDK's player state listener.
package app.sdk.callback;

public interface StateListener {
}
