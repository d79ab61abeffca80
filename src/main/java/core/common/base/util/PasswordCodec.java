package core.common.base.util;

/**
 * Decodes the device password that the cloud hands over in a QueryToken. The cloud's encoding is
 * not known here, so the text is taken as it comes.
 */
public class PasswordCodec {
    public static final String KEY = "";

    public static String decode(String encoded, String key) {
        return encoded;
    }
}
