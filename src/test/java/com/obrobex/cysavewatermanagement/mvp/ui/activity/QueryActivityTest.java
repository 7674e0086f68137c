/*
 * Drives the query screen under Robolectric: each test opens it, may tick the agreement box, types
 * a card number and clicks query, then checks the intent started, a snackbar or the error shown
 * under the number field. The activity field always holds the screen from the latest open(), which
 * the other helpers act on. Refused inputs are run inside assertSendsNothing, so they must be
 * rejected on the device before any request goes out.
 */
package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import static com.obrobex.cysavewatermanagement.mvp.ui.activity.LoginActivityTest.assertSendsNothing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.widget.TextView;

import com.obrobex.cysavewatermanagement.AppTest;
import com.obrobex.cysavewatermanagement.R;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;

public class QueryActivityTest extends AppTest {

    private QueryActivity activity;

    private QueryActivity open() {
        // open stores the new screen in the field as well as returning it, so a second open() in
        // the same test moves every later helper call to the fresh screen.
        return activity = Robolectric.buildActivity(QueryActivity.class).setup().get();
    }

    private void query(String number) {
        ((TextView) activity.findViewById(R.id.et_dwbh)).setText(number);
        activity.findViewById(R.id.queryButton).performClick();
    }

    private void tickAgreement() {
        // A click toggles the box, so two calls untick it again.
        activity.findViewById(R.id.cb_agreement).performClick();
    }

    private String errorUnderTheNumber() {
        CharSequence error = ((TextInputLayout) activity.findViewById(R.id.textinputlayout_dwbh)).getError();
        // The null is kept rather than turned into text, so the waits below can test for no error.
        return error == null ? null : error.toString();
    }

    @Test
    public void unregisteredCardOpensRegistrationWithTheServersData() {
        open();
        tickAgreement();
        query("10003");
        // Card 10003 is expected to be unregistered, and these extras match the ones
        // RegisterActivityTest.open passes in.
        Intent next = nextStarted();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("DW001", next.getStringExtra("DWBH"));
        assertEquals("第一供水营业所", next.getStringExtra("DWMC"));
        assertEquals("10003", next.getStringExtra("CardNumber"));
        // The screen is expected to close after handing over, but not at once, so the test waits
        // for it.
        waitFor(activity::isFinishing);
    }

    @Test
    public void agreementMustBeTickedAndTheNumberGivenBeforeAnyRequest() throws IOException {
        assertSendsNothing(() -> {
            open();
            query("10003");
            assertEquals("请先阅读《服务协议》和《隐私政策》！", snackbar(activity));
            tickAgreement();
            // The second tick unticks the box, so the query at 65 must be refused again.
            tickAgreement();
            query("10003");
            // A fresh screen, so the agreement state from the first one does not carry over.
            open();
            tickAgreement();
            // Two spaces count as no number, so the number is trimmed before the empty check.
            query("  ");
            assertEquals("用户编号不能为空", snackbar(activity));
        });
    }

    @Test
    public void registeredOrUnknownCardsAreShownUnderTheNumber() {
        open();
        tickAgreement();
        query("10001");
        // The reply arrives asynchronously, so the test waits until an error shows.
        waitFor(() -> errorUnderTheNumber() != null);
        assertEquals("用户已注册，请直接登录", errorUnderTheNumber());
        query("99999");
        // Typing the new number clears the old error before the click, so right after query there
        // is none.
        assertNull("typing clears the error", errorUnderTheNumber());
        waitFor(() -> errorUnderTheNumber() != null);
        assertEquals("用户编号不存在", errorUnderTheNumber());
        // Neither an already registered card nor an unknown one starts another screen.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        open().findViewById(R.id.tv_xieyi).performClick();
        Intent protocol = nextStarted();
        assertEquals(Html5Activity.class.getName(), protocol.getComponent().getClassName());
        // Only the path ending is checked, which keeps the base address out of the test.
        assertTrue(protocol.getBundleExtra("bundle").getString("url").endsWith("/Mobile/Policy/RegistProtocol.html"));
        activity.findViewById(R.id.tv_yinsi).performClick();
        assertTrue(nextStarted().getBundleExtra("bundle").getString("url").endsWith("/Mobile/Policy/Policy.html"));
    }
}
