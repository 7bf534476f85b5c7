/*
 * Encodes text as UTF-8, hashes it with MD5 and returns the 16-byte digest as padded standard
 * Base64, which is always 24 characters.
 */
package app.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

public final class Digests {
    /** Base64 of the MD5 digest of the UTF-8 text, as RTMP auth responses use. */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this path is not expected; it is wrapped
            // unchecked so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
