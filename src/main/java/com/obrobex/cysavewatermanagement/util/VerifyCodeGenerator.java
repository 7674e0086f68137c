/*
 * Builds a six-digit numeric code, drawing each digit on its own from SecureRandom; leading zeros
 * are kept, as in "042917".
 */
package com.obrobex.cysavewatermanagement.util;

import java.security.SecureRandom;
import java.util.Random;

/**
 * 随机生成6位数验证码
 */
public class VerifyCodeGenerator {

    /**
     * A single SecureRandom is shared by all calls.
     */
    private static final Random random = new SecureRandom();

    public static String generateCode() {
        char[] nonceChars = new char[6];
        for (int index = 0; index < nonceChars.length; ++index) {
            nonceChars[index] = "0123456789".charAt(random.nextInt("0123456789".length()));
        }
        return new String(nonceChars);
    }
}
