/*
 * Encrypts and decrypts byte arrays with a javax.crypto Cipher whose key is built from the raw
 * bytes of a string, using the shared IV in both directions. Each operation builds the key with
 * buildKey, gets a fresh Cipher for a transformation name produced by StringDecoder, initializes
 * it and finishes in one doFinal call. The listed checked crypto failures are logged through
 * EfsLog and returned as null, so callers must test for null rather than catch exceptions.
 * encryptString converts text to bytes with a named charset before calling encrypt.
 */
package com.efs.sdk.base.codec;

import com.efs.sdk.base.file.EfsLog;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import strings.codec.StringDecoder;

public final class AesCipher {
    // All-zero IV shared by both directions
    public static final IvParameterSpec IV = new IvParameterSpec(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});

    /**
     * A new Cipher is obtained on every call, so concurrent callers share no cipher state;
     * tampered input or a key of the wrong length ends in the catch below and a null result.
     */
    public static byte[] decrypt(byte[] srcData, String key) {
        try {
            SecretKeySpec sk = buildKey(key);
            Cipher cipher = Cipher.getInstance(StringDecoder.decode("MjYgXDAxMFwjODAgRiMSFxcaHRQ"));
            cipher.init(Cipher.DECRYPT_MODE, sk, IV);
            return cipher.doFinal(srcData);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException e) {
            EfsLog.logError(StringDecoder.decode("FhUAXRESABY"), StringDecoder.decode("EhYAUxcWEAEKAwdTFgEBHAE"), e);
            return null;
        }
    }

    public static byte[] encrypt(byte[] content, String key) {
        try {
            SecretKeySpec sk = buildKey(key);
            Cipher cipher = Cipher.getInstance(StringDecoder.decode("MjYgXDAxMFwjODAgRiMSFxcaHRQ"));
            cipher.init(Cipher.ENCRYPT_MODE, sk, IV);
            return cipher.doFinal(content);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException e) {
            EfsLog.logError(StringDecoder.decode("FhUAXRESABY"), StringDecoder.decode("EhYAUxYdEAEKAwdTFgEBHAE"), e);
            return null;
        }
    }

    /**
     * The key material is exactly key.getBytes() in the platform default charset, with no hashing
     * or padding, so its byte length must already be one the cipher accepts or init fails in the
     * callers; a null key throws NullPointerException, which their catch lists do not include.
     */
    public static SecretKeySpec buildKey(String key) {
        byte[] enCodeFormat = key.getBytes();
        return new SecretKeySpec(enCodeFormat, StringDecoder.decode("MjYg"));
    }

    public static byte[] encryptString(String content, String key) {
        try {
            // An unsupported charset name is logged and gives null; a null from encrypt itself is
            // passed through unchanged.
            return encrypt(content.getBytes(StringDecoder.decode("Jic1Xks")), key);
        } catch (UnsupportedEncodingException e) {
            EfsLog.logError(StringDecoder.decode("FhUAXRESABY"), StringDecoder.decode("FBYHMQoHFgBTFgEBHAE"), e);
            return null;
        }
    }
}
