package com.bytedance.sdk.shortplay.analytics;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Key material of the SDK's requests. Each request gets a fresh salt; its body key is derived from
 * the salt and the app's security key, which the server also holds. The access-token request is
 * signed with the security key.
 */
public final class CipherKeys {
    private static final SecureRandom random = new SecureRandom();

    private static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    public static String newSalt() {
        return randomHex(8);
    }

    public static String generateNonce() {
        return randomHex(8);
    }

    /** 32 hex characters: the first half of SHA-256(security key + salt). */
    public static String deriveKey(String salt) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest((ShortPlaySdk.getConfig().securityKey + salt).getBytes(StandardCharsets.UTF_8));
            return hex(hash).substring(0, 32);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hex HMAC-SHA256, keyed with the security key, of nonce + timestamp + uuid. */
    public static String sign(String nonce, String securityKey, String timestamp, String uuid) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(securityKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return hex(mac.doFinal((nonce + timestamp + uuid).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
