/*
 * Encrypts text to Base64 and decrypts it back under a key string; both directions go through run,
 * which derives the 16-byte AES key again on every call, so the two sides agree only when given
 * the same key string.
 */
package com.jalleza.shebaocr.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding with the MD5 digest of the key string as the AES key; the cipher text is
 * Base64 without line breaks.
 */
public class CipherUtil {

    public static String encrypt(String plain, String key) {
        // UTF-8 here and in decrypt lets Chinese text round-trip; a different charset on either
        // side would garble it.
        byte[] bytes = run(Cipher.ENCRYPT_MODE, plain.getBytes(StandardCharsets.UTF_8), key);
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static String decrypt(String cipher, String key) {
        byte[] bytes = run(Cipher.DECRYPT_MODE, Base64.decode(cipher, Base64.NO_WRAP), key);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static byte[] run(int mode, byte[] input, String key) {
        try {
            byte[] aesKey = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(aesKey, "AES"));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            // Checked crypto failures, such as bad padding when decrypting with the wrong key,
            // become unchecked, so callers need no try block but may still meet this exception.
            throw new IllegalArgumentException(e);
        }
    }
}
