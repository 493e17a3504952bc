/*
 * Turns a string's bytes into a lowercase hex message digest, using an algorithm named by a
 * decoded string. The static block only checks at class load that the algorithm exists and logs an
 * error if it does not.
 */
package app.util.encoding;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import strings.codec.StringDecoder;

public class DigestUtil {
    static {
        final String digestEngine = StringDecoder.decode("PjdG");
        try {
            MessageDigest.getInstance(digestEngine);
        }catch (NoSuchAlgorithmException nase) {
            Log.e(digestEngine, StringDecoder.decode("NBYHUz43RlM3GhQWAAdTFRIaHxYXXQ"));
        }
    }
    public static String toHexDigest(String value) {
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode("PjdG"));
            // Uses the platform default charset, so non-ASCII text can digest differently across
            // platforms.
            byte[] bs = value.getBytes();
            bs = digest.digest(bs);
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < bs.length; i++) {
                // Masking with 0xff reads the byte as unsigned: -1 becomes 255, which is "ff".
                String s = Integer.toHexString(bs[i] & 0xff);
                if (s.length() == 1) {
                    sb.append(StringDecoder.decode("Qw") + s);
                }
                if(s.length() != 1){
                    sb.append(s);
                }
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the algorithm is unavailable.
        return null;
    }
}
