package com.dravevel.android.common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the login password before it is sent: AES/ECB/PKCS5Padding with the UTF-8 bytes of
 * KEY, the cipher text in standard Base64 without line breaks. The backend shares KEY and
 * decrypts the password at login.
 */
public class AESEncryptUtil {

    /** 16 characters, so a 128-bit AES key. */
    public static final String KEY = "dravevelPsAppKey";

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String Encrypt(String content) throws Exception {
        SecretKeySpec keySpec = new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES");
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
