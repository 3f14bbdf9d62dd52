/*
 * Encrypts and decrypts strings with AES/ECB/PKCS5Padding. The key bytes are the MD5 of the key
 * string, and ciphertext travels as Base64 without line breaks.
 */
package com.pelvofen.utils;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密 密钥由key的MD5得到 结果Base64编码
 * 
 */
public final class AesUtils {

    /**
     * 发送密码时使用的默认key
     */
    private static final String DEFAULT_KEY = "rubik_patient";

    private AesUtils() {
    }

    public static String encrypt(String plain) {
        return encrypt(DEFAULT_KEY, plain);
    }

    public static String encrypt(String key, String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(key));
            // Any failure returns null instead of throwing; for example, a null plain text fails
            // on getBytes.
            return Base64.encodeToString(cipher.doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @return 明文 解密失败返回null
     */
    public static String decrypt(String key, String cipherText) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key));
            // Base64 that is not valid, a wrong key or bad padding all end in the catch and return
            // null.
            return new String(cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP)), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static SecretKeySpec secretKey(String key) throws Exception {
        // MD5 yields 16 bytes, so the key is AES-128 whatever the key string's length. A null key
        // is treated as "".
        byte[] digest = MessageDigest.getInstance("MD5").digest((key == null ? "" : key).getBytes("UTF-8"));
        return new SecretKeySpec(digest, "AES");
    }
}
