/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 lowercase hex characters, or an
 * empty string if MD5 is unavailable.
 */
package com.obrobex.cysavewatermanagement.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * md5加密
 */
public class Md5Util {

    /**
     * md5加密
     *
     * @param resource 供加密的
     */
    public static String md5(String resource) {

        String hex = "";

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");

            // getBytes uses the platform default charset, so the hash depends on that encoding for
            // non-ASCII text.
            md.update(resource.getBytes());
            byte[] bytes = md.digest();
            StringBuilder sb = new StringBuilder();

            for (byte b : bytes) {
                int i = b;
                // Java bytes are signed; adding 256 maps -128..-1 to 128..255, so byte -1 becomes
                // 255, which gives "ff".
                if (i < 0) {
                    i += 256;
                }
                // Values below 16 get a leading zero, so 10 becomes "0a" and each byte yields
                // exactly two characters.
                if (i < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(i));
            }

            hex = sb.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return hex;
    }
}
