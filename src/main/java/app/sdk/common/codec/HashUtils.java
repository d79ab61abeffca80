/*
 * Hashes the text's bytes, in the default charset, with MD5 and returns the digest as lowercase
 * hex.
 */
package app.sdk.common.codec;

/**
 * File-name-safe hash of a text.
 */
public class HashUtils {

    public static String encode(String text) {
        try {
            // The %032x pattern restores the leading zeros that BigInteger drops, so the result is
            // always 32 characters.
            return String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(text.getBytes())));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
