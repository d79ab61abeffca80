package cn.jpush.android.api;

import java.io.Serializable;

/**
 * Stand-in for the push SDK's custom (silent) message.
 */
public class CustomMessage implements Serializable {
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{message=" + message + ", extra=" + extra + "}";
    }
}
