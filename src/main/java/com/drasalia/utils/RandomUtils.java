/*
 * Builds random letter-and-digit strings, and splits two counts into percentages that add up to
 * 100.
 */
package com.drasalia.utils;

import java.util.Random;

/**
 * 随机串和百分比
 */
public class RandomUtils {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final Random RANDOM = new Random();

    public static String randomString(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is picked uniformly from the 62 in CHARS, so a length of 0 gives an
            // empty string.
            builder.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return builder.toString();
    }

    /** 两个数各占的百分比，合计 100；都为 0 时各占 50 */
    public static float[] getPercentages(int first, int second) {
        // A zero or negative sum would divide by zero or give odd shares, so it falls back to an
        // even split.
        if (first + second <= 0) {
            return new float[]{50, 50};
        }
        // Example: 1 and 3 give 1 * 100 / 4 = 25, so the result is 25 and 75.
        float percent = first * 100f / (first + second);
        return new float[]{percent, 100 - percent};
    }
}
