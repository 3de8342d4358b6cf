/*
 * Hashes text into 32 lowercase hex characters from its UTF-8 MD5 digest; "%02x" keeps the leading
 * zero of each byte.
 */
package com.drasalia.utils;

import java.security.MessageDigest;

/**
 * 密码加密：MD5 十六进制，同一密码结果相同
 */
public class EncryptUtils {
    public static String encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure, including a null text, yields an empty string instead of throwing.
            return "";
        }
    }
}
