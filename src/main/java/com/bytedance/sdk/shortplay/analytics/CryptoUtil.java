package com.bytedance.sdk.shortplay.analytics;

import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The body cipher of the SDK's requests: AES-128-GCM with the key from CipherKeys.deriveKey; a
 * random 12-byte IV goes before the cipher text.
 */
public final class CryptoUtil {
    private static final SecureRandom random = new SecureRandom();

    private static Cipher cipher(int mode, String key, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The key is hex, two digits a byte.
        byte[] keyBytes = new byte[key.length() / 2];
        for (int i = 0; i < keyBytes.length; i++) {
            keyBytes[i] = (byte) Integer.parseInt(key.substring(2 * i, 2 * i + 2), 16);
        }
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new GCMParameterSpec(128, iv));
        return cipher;
    }

    public static byte[] encrypt(byte[] data, String key) {
        try {
            byte[] iv = new byte[12];
            random.nextBytes(iv);
            byte[] body = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(data);
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return out;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Null when the data was not encrypted with this key. */
    public static byte[] decrypt(byte[] data, String key) {
        if (data == null || data.length < 12) {
            return null;
        }
        try {
            return cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(data, 12)).doFinal(data, 12, data.length - 12);
        } catch (Exception e) {
            return null;
        }
    }
}
