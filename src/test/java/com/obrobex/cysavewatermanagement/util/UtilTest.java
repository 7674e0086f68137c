/*
 * Checks that Md5Util gives lower-case hex of full length, that VerifyCodeGenerator gives six
 * digits that change between calls, and that ScreenUtil reports the screen width in pixels as the
 * system display metrics give it.
 */
package com.obrobex.cysavewatermanagement.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void md5IsLowerCaseHexWithLeadingZerosKept() {
        // e1 is a negative byte, 0f needs its leading zero.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Md5Util.md5("123456"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Util.md5(""));
    }

    @Test
    public void verifyCodesAreSixRandomDigits() {
        String first = VerifyCodeGenerator.generateCode();
        assertTrue(first.matches("\\d{6}"));
        String other = first;
        // Up to ten further codes are drawn until one differs, so a single chance repeat does not
        // fail the test; only eleven equal codes in a row would.
        for (int i = 0; i < 10 && other.equals(first); i++) {
            other = VerifyCodeGenerator.generateCode();
        }
        assertNotEquals(first, other);
    }

    @Test
    public void screenWidthIsInPixels() {
        // The expected value is the raw pixel width, not a density-scaled one.
        assertEquals(Resources.getSystem().getDisplayMetrics().widthPixels,
                ScreenUtil.getScreenWidth(RuntimeEnvironment.getApplication()));
    }
}
