/*
 * Masks a phone number, keeping its first three and last four characters; null or anything shorter
 * than 11 characters comes back unchanged.
 */
package com.drasalia.utils;

/**
 * 手机号显示：13800001234 显示为 138****1234
 */
public class PhoneUtils {
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
