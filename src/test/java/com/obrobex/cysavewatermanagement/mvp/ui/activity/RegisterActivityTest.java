/*
 * Opens the registration screen with the extras the query step hands over, fills name, phone and
 * the password twice, presses register, then checks the snackbar, whether the screen closes and
 * whether the card can log in afterwards through LoginActivityTest.login. Success and refusal by
 * the server are told apart only by the unit number passed in. Incomplete or invalid forms run
 * inside assertSendsNothing, so each must be refused locally before any request.
 */
package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import static com.obrobex.cysavewatermanagement.mvp.ui.activity.LoginActivityTest.assertSendsNothing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.widget.TextView;

import com.obrobex.cysavewatermanagement.AppTest;
import com.obrobex.cysavewatermanagement.R;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RegisterActivityTest extends AppTest {

    /** Opens the screen as the query step does for card 10003, with the unit given. */
    private static RegisterActivity open(String dwbh) {
        // Only DWBH varies between tests, and the unit name and card number are fixed to those of
        // card 10003.
        Intent intent = new Intent(app(), RegisterActivity.class)
                .putExtra("DWBH", dwbh)
                .putExtra("DWMC", "第一供水营业所")
                .putExtra("CardNumber", "10003");
        return Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
    }

    private static String text(RegisterActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Fills name, phone and the password twice, then presses 注册. */
    private static RegisterActivity register(String dwbh, String name, String mobile, String password, String again) {
        // Each call builds a new screen, so one refused form leaves nothing behind for the next.
        RegisterActivity activity = open(dwbh);
        ((TextView) activity.findViewById(R.id.et_name)).setText(name);
        ((TextView) activity.findViewById(R.id.et_mobile)).setText(mobile);
        ((TextView) activity.findViewById(R.id.et_password)).setText(password);
        ((TextView) activity.findViewById(R.id.et_password_sure)).setText(again);
        activity.findViewById(R.id.register_btn).performClick();
        return activity;
    }

    @Test
    public void registeringTheCardLetsItLogIn() {
        RegisterActivity activity = register("DW001", "赵六", "13900000003", "abc123", "abc123");
        // The unit name, unit number and card number are shown exactly as they came in the extras.
        assertEquals("第一供水营业所", text(activity, R.id.et_dwmc));
        assertEquals("DW001", text(activity, R.id.et_dwbh));
        assertEquals("10003", text(activity, R.id.et_skbh));
        assertEquals("注册成功,请登录！", snackbar(activity));
        // On success the screen closes itself.
        assertTrue(activity.isFinishing());

        // Logging in with the new password proves the registration was stored, and the name and
        // phone typed here are then expected in the preferences.
        LoginActivityTest.login("10003", "abc123");
        assertEquals(BrowserActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("赵六", pref("UserName"));
        assertEquals("13900000003", pref("TelMobile"));
    }

    @Test
    public void aCardOfAnotherUnitIsNotRegistered() {
        // DW002 is not the unit the query step gave for this card (DW001), and the test expects
        // the server to refuse it.
        RegisterActivity activity = register("DW002", "赵六", "13900000003", "abc123", "abc123");
        assertEquals("注册失败", snackbar(activity));
        // On failure the screen stays open.
        assertFalse(activity.isFinishing());
        // The card is still unregistered, so a login with that password fails.
        assertEquals("账号或密码错误", snackbar(LoginActivityTest.login("10003", "abc123")));
    }

    @Test
    public void phoneNumberIsCheckedAsItIsTyped() {
        RegisterActivity activity = open("DW001");
        TextView mobile = activity.findViewById(R.id.et_mobile);
        TextInputLayout layout = activity.findViewById(R.id.textinputlayout_mobile);
        // The bad numbers are ten digits, twelve digits, a second digit of 2 instead of 3, and a
        // letter in last place, each against the valid 13900000003.
        for (String bad : new String[] {"1390000000", "139000000031", "12900000003", "1390000000a"}) {
            mobile.setText(bad);
            // The error appears on setText alone, with no button press.
            assertEquals(bad, "手机号格式错误", String.valueOf(layout.getError()));
        }
        mobile.setText("13900000003");
        // A valid number removes the error entirely, leaving null rather than an empty message.
        assertNull(layout.getError());
    }

    @Test
    public void incompleteOrUnsafeFormsAreRefusedWithoutARequest() throws IOException {
        assertSendsNothing(() -> {
            assertEquals("请填写相关信息", snackbar(register("DW001", "", "13900000003", "abc123", "abc123")));
            // A phone of a single space counts as not filled.
            assertEquals("请填写相关信息", snackbar(register("DW001", "赵六", " ", "abc123", "abc123")));
            // An empty password or an empty confirmation is each refused as missing.
            assertEquals("请填写相关信息", snackbar(register("DW001", "赵六", "13900000003", "", "abc123")));
            assertEquals("请填写相关信息", snackbar(register("DW001", "赵六", "13900000003", "abc123", "")));
            // A space inside the password is refused even when both entries match.
            assertEquals("密码中不能包含空格", snackbar(register("DW001", "赵六", "13900000003", "abc 123", "abc 123")));
            // Passwords that differ in one character are refused before any request.
            assertEquals("两次输入的密码不一致", snackbar(register("DW001", "赵六", "13900000003", "abc123", "abc124")));
        });
    }
}
