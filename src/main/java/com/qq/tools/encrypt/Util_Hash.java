package com.qq.tools.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Short ids derived from a text, e.g. for a URL path.
 */
public final class Util_Hash {
    /** The first length hex digits of the MD5 of the text. */
    public static String generateUniqueId(String text, int length) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.substring(0, Math.min(length, sb.length()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
