/*
 * Checks that a string is exactly an 11-digit mobile number of the stated form, treating null as
 * invalid. For example, "13800000000" passes and "12800000000" fails on its second digit.
 */
package com.obrobex.cysavewatermanagement.util;

import java.util.regex.Pattern;

/**
 * 手机号格式校验
 */
public class PhoneNumberValidator {

    /** 11位，以1开头，第二位为3-9 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private PhoneNumberValidator() {
    }

    public static boolean isValid(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
