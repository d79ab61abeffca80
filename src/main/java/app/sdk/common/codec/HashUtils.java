package app.sdk.common.codec;

/**
 * File-name-safe hash of a text.
 */
public class HashUtils {

    public static String encode(String text) {
        throw new UnsupportedOperationException("not yet");
    }
}
