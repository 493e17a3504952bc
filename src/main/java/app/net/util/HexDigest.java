/*
 * Hashes a string's bytes with a MessageDigest whose algorithm name is decoded at run time, and
 * returns the digest as lowercase hexadecimal text.
 */
package app.net.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import strings.codec.StringDecoder;

public class HexDigest {

    static {
        try {
            MessageDigest.getInstance(StringDecoder.decode("PjdG"));
        } catch (NoSuchAlgorithmException e) {
        }
    }

    public static String hexDigest(String s){
        try{
            // s.getBytes() uses the platform default charset, so non-ASCII input is hashed in that
            // encoding.
            byte[] digest = MessageDigest.getInstance(StringDecoder.decode("PjdG")).digest(s.getBytes());
            StringBuffer buf = new StringBuffer();
            for(int i=0;i<digest.length;i++){
                // Masking with 255 turns a negative byte such as -1 into 255, so toHexString gives
                // "ff" and not a sign-extended value; one-digit results get a decoded prefix.
                String hexString = Integer.toHexString(digest[i]&255);
                if(hexString.length()==1){
                    buf.append(StringDecoder.decode("Qw")+hexString);
                }
                if(hexString.length()!=1){
                    buf.append(hexString);
                }
            }
            return buf.toString();
        }catch (NoSuchAlgorithmException e){
            e.printStackTrace();
            return null;
        }
    }
}
