package shared.device.config.push.store;

/**
 * The push registration id, once the push service has given one.
 */
public class PushConfig {
    public static String registrationId;
}
