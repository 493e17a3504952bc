package app.attribution;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Turns a text into a fixed-length key: the lowercase hex MD5 of its UTF-8 bytes.
 */
public class KeyBuilder {

    public static String build(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return text;
        }
    }
}
