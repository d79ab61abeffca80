package lib.app.data.event;

/**
 * The result of a WeChat sign-in, posted on the EventBus.
 */
public class WeiXinLoginEvent {
}
