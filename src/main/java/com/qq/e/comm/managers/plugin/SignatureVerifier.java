/*
 * Checks a file against a signature. verifyFile hashes the file's contents in 16 KB chunks into
 * hex text, and verifySignature decrypts the Base64 signature with an embedded public key and
 * compares the result with that hex text. The key is parsed once in the constructor; if parsing
 * fails, available is false and every verification returns false. SingletonHolder creates the
 * single shared instance lazily, on first use of the holder class.
 */
package com.qq.e.comm.managers.plugin;

import android.text.TextUtils;
import android.util.Base64;

import com.qq.e.comm.util.GDTLogger;

import java.io.File;
import java.io.FileInputStream;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import strings.codec.StringDecoder;

public class SignatureVerifier {

    // Cipher transformation, stored as ASCII bytes
    public static final byte[] transformBytes = {82, 83, 65, 47, 69, 67, 66, 47, 80, 75, 67, 83, 49, 80, 97, 100, 100, 105, 110, 103};

    /**
     * Stays null when parsing fails, and then no signature is decoded.
     */
    public PublicKey publicKey;
    /**
     * Set once, from whether key parsing succeeded.
     */
    public final boolean available;

    public boolean verifySignature(String signature, String digestValue) {
        boolean result = false;
        String text = null;
        String charset = StringDecoder.decode("Jic1Xks");
        // An empty digest is rejected first, so a file that could not be read, whose value stays
        // "", never verifies.
        if (TextUtils.isEmpty(digestValue)) {
            return false;
        }
        if (!available) {
            return false;
        }
        byte[] sig;
        if (publicKey != null) {
            sig = Base64.decode(signature, 0);
        } else {
            sig = null;
        }
        if (sig != null) {
            try {
                Cipher cipher = Cipher.getInstance(new String(transformBytes, charset));
                cipher.init(Cipher.DECRYPT_MODE, publicKey);
                byte[] bytes = cipher.doFinal(sig);
                // The decrypted bytes are read as text and trimmed of surrounding whitespace
                // before the comparison.
                text = new String(bytes, charset).trim();
            } catch (Throwable e) {
                GDTLogger.d(StringDecoder.decode("NgEBHAEkGxofFiUWARoVCiAaFD0SBwYBFg"));
            }
        }
        // digestValue is non-empty here, so equals with a null text is simply false.
        result = digestValue.equals(text);
        GDTLogger.d(StringDecoder.decode("JRYBGhUKUyEWAAYfBw") + result + StringDecoder.decode("AAEQTg")
                + digestValue + StringDecoder.decode("U1VTBxIBFBYHTg") + text);
        return result;
    }

    public boolean verifyFile(String signature, File file) {
        String value = "";
        // A null or missing file returns false without any hashing.
        if (file != null && file.exists()) {
            if (file.exists()) {
                FileInputStream fin = null;
                try {
                    MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode("PjdG"));
                    fin = new FileInputStream(file);
                    byte buffer[] = new byte[16 * 1024];
                    int length;
                    // Each chunk read is fed to the digest until read reports no more bytes.
                    while ((length = fin.read(buffer)) > 0) {
                        digest.update(buffer, 0, length);
                    }
                    value = HexEncoder.toHexString(digest.digest());
                } catch (Exception e) {
                } finally {
                    if (fin != null) {
                        try {
                            fin.close();
                        } catch (Exception e) {
                        }
                    }
                }
            }
            return verifySignature(signature, value);
        }
        return false;
    }

    /**
     * Three failure types are turned into exceptions with their own messages; other exceptions,
     * such as a Base64 decoding error, propagate unchanged.
     */
    public final PublicKey parsePublicKey(String base64) throws Exception {
        try {
            byte[] bytes = Base64.decode(base64, 0);
            KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decode("ISAy"));
            return keyFactory.generatePublic(new X509EncodedKeySpec(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new Exception(StringDecoder.decode("leTTld7XlN3klcDm"));
        } catch (InvalidKeySpecException e) {
            throw new Exception(StringDecoder.decode("lvbfmuHWmu7tlcDm"));
        } catch (NullPointerException e) {
            throw new Exception(StringDecoder.decode("lvbfmuHWlebDlf7dl8vJlNrJ"));
        }
    }

    /**
     * Any failure while parsing the key is swallowed and only leaves available false.
     */
    public SignatureVerifier() {
        boolean parsed = false;
        try {
            publicKey = parsePublicKey(StringDecoder.decode("Pjo0FT4yQzQwIAI0IDoRQDciNjEyIiYyMkc0PTI3MDEaIjgxFCI3OAcSQRFGJQRGKhgkOzAyGUcBOTAEIEFBRH5cQEY1KUFKFkc6RQMgQTFLCSACQSEUMQMrJgY-FEQcKTVCIgdAC0MaChRLIxYKER8KPRYwITFFFDo-Fhs1JxsWfkIqRB5CNRIiChIpA1gwOSo8Jz8-R1wnOzgDSiYdFwE2FDlcRhJLQAUjQkBERiowJUEfPgUkMiEBPR8xFgNHIT1-HTYgJjkbIglGSzQBXDVASicEOjcyIjIx"));
            parsed = true;
        } catch (Throwable t) {
        }
        available = parsed;

    }

    /**
     * Class initialization runs once and is thread-safe, so every caller shares one instance built
     * on first access.
     */
    public static final class SingletonHolder {
        public static final SignatureVerifier INSTANCE = new SignatureVerifier();
    }
}
