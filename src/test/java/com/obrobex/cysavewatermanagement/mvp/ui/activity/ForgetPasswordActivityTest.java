/*
 * Covers ForgetPasswordActivity's three-step password reset against the test server: finding a
 * card, entering the SMS code, and setting the new password. Helpers type into fields and click
 * buttons by view id. requestCode reads each sent code from the server's outbox so the test can
 * enter it, and openAt brings a new screen to the SMS step. The first test then logs in through
 * LoginActivityTest to show that the old password fails and the new one works.
 */
package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import static com.obrobex.cysavewatermanagement.mvp.ui.activity.LoginActivityTest.assertSendsNothing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import com.obrobex.cysavewatermanagement.AppTest;
import com.obrobex.cysavewatermanagement.R;

import java.io.IOException;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ForgetPasswordActivityTest extends AppTest {

    /**
     * Only the countdown test uses it, to destroy the screen; onlyARegisteredCardReachesTheSmsStep
     * builds its screen without it.
     */
    private ActivityController<ForgetPasswordActivity> controller;
    private ForgetPasswordActivity activity;

    private View view(int id) {
        return activity.findViewById(id);
    }

    private void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    private String error(int layoutId) {
        CharSequence error = ((TextInputLayout) view(layoutId)).getError();
        // null when the layout shows no error, which the tests assert after typing clears one.
        return error == null ? null : error.toString();
    }

    private void query(String cardNumber) {
        type(R.id.et_query, cardNumber);
        view(R.id.btn_query).performClick();
    }

    /** Opens the screen and finds the registered card, which brings the SMS step. */
    private void openAt(String cardNumber) {
        controller = Robolectric.buildActivity(ForgetPasswordActivity.class).setup();
        activity = controller.get();
        query(cardNumber);
        waitFor(() -> view(R.id.ll_submit_mobile).getVisibility() == View.VISIBLE);
    }

    /** Asks for a code and returns the one the server was given to send. */
    private String requestCode() {
        // The outbox size before the click marks where the new message will land, so an older
        // message is never read.
        int sent = server.outbox().size();
        view(R.id.btn_sms_submit).performClick();
        waitFor(() -> server.outbox().size() > sent);
        // Takes the first run of digits in that message as the code.
        Matcher code = Pattern.compile("\\d+").matcher(server.outbox().get(sent));
        assertTrue(code.find());
        return code.group();
    }

    private void next(String code) {
        type(R.id.et_sms, code);
        view(R.id.btm_sms_next).performClick();
    }

    @Test
    public void verifiedUserSetsANewPasswordThatReplacesTheOld() {
        openAt("10001");
        assertEquals(View.GONE, view(R.id.ll_query).getVisibility());
        assertEquals("13800138001", ((TextView) view(R.id.et_cell)).getText().toString());
        next(requestCode());
        assertEquals(View.GONE, view(R.id.ll_submit_mobile).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.ll_submit_password).getVisibility());
        type(R.id.et_password, "new999");
        type(R.id.et_password_again, "new999");
        view(R.id.btn_next).performClick();
        assertEquals("修改成功！", snackbar(activity));
        assertTrue(activity.isFinishing());

        // The old password is refused, then the new one leads to the main page.
        assertEquals("账号或密码错误", snackbar(LoginActivityTest.login("10001", "123456")));
        LoginActivityTest.login("10001", "new999");
        assertEquals(BrowserActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void onlyARegisteredCardReachesTheSmsStep() throws IOException {
        activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // 10003 and 99999 give the two lookup errors, one after the other; each must arrive from
        // the server before it can be read.
        query("10003");
        waitFor(() -> error(R.id.input_layout_query) != null);
        assertEquals("用户还未注册，请先注册", error(R.id.input_layout_query));
        query("99999");
        assertNull("typing clears the error", error(R.id.input_layout_query));
        waitFor(() -> error(R.id.input_layout_query) != null);
        assertEquals("用户编号不存在", error(R.id.input_layout_query));
        // A blank card number is refused on the screen, before any request.
        assertSendsNothing(() -> {
            query(" ");
            assertEquals("用户编号不能为空", snackbar(activity));
        });
        assertEquals(View.VISIBLE, view(R.id.ll_query).getVisibility());
        assertEquals(View.GONE, view(R.id.ll_submit_mobile).getVisibility());
    }

    @Test
    public void codeIsSixDigitsAndTheButtonWaitsAMinuteBeforeAskingAgain() {
        openAt("10002");
        String code = requestCode();
        assertTrue(code, code.matches("\\d{6}"));
        TextView button = (TextView) view(R.id.btn_sms_submit);
        assertFalse(button.isEnabled());
        // The count shows 59 straight after the click and drops one each second. After 60 seconds
        // in all, the label returns and the button is enabled again.
        assertEquals("重新获取 (59)", button.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("重新获取 (58)", button.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
        assertTrue(requestCode().matches("\\d{6}"));

        // Leaving the screen during the count stops it.
        controller.pause().stop().destroy();
        // Running the clock past the count after destroy must not touch the destroyed views; the
        // test passes if nothing throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
    }

    @Test
    public void noPasswordStepWithoutTheRightCode() {
        openAt("10001");
        next("");
        assertEquals("请获取验证码", snackbar(activity));
        String code = requestCode();
        // Any six digits that differ from the sent code: 000000, unless that happens to be the
        // code.
        next(code.equals("000000") ? "000001" : "000000");
        assertEquals("验证码错误", error(R.id.input_layout_sms));
        assertEquals(View.GONE, view(R.id.ll_submit_password).getVisibility());
        type(R.id.et_sms, code);
        assertNull("typing clears the error", error(R.id.input_layout_sms));
    }

    @Test
    public void newPasswordMustBeGivenTwiceAlike() throws IOException {
        openAt("10001");
        next(requestCode());
        assertSendsNothing(() -> {
            type(R.id.et_password, "new999");
            type(R.id.et_password_again, "new998");
            view(R.id.btn_next).performClick();
            // Mismatched entries are caught on the screen, so no request is sent and the screen
            // stays open.
            assertEquals("两次输入密码不一致", error(R.id.input_layout_password_again));
        });
        assertFalse(activity.isFinishing());
    }
}
