/*
 * Starts the start page under Robolectric with different stored agreement and login flags. Without
 * the agreement flag it shows a dialog whose text holds two clickable links: the negative button
 * finishes the screen, and the positive one stores the flag, starts the start page again and ends
 * the process, which a throwing SecurityManager turns into a catchable exception. With the flag
 * stored, the tests expect BrowserActivity after at least two seconds when IsFirst and IsLogin are
 * both "1", and LoginActivity in the three other cases tested.
 */
package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.jess.arms.utils.DataHelper;
import com.obrobex.cysavewatermanagement.AppTest;
import com.obrobex.cysavewatermanagement.R;
import com.obrobex.cysavewatermanagement.util.AgreementPrefs;

import java.security.Permission;
import java.util.Arrays;
import java.util.Comparator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class StartPageActivityTest extends AppTest {

    private static AlertDialog agreementDialog() {
        // The agreement dialog is the latest dialog Robolectric recorded, cast to the support
        // AlertDialog type it is built as.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs anything the click handler posted before the test checks its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String startedClass(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void firstRunShowsTheAgreementWhosePolicyLinksOpenTheirPages() {
        Robolectric.buildActivity(StartPageActivity.class).setup();
        AlertDialog dialog = agreementDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.content);
        Spanned text = (Spanned) content.getText();
        // getSpans does not promise any order, so the links are sorted by where they start, which
        // puts the first link in the text at index 0.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));
        assertEquals(2, links.length);
        // Each span covers exactly the bracketed title and no surrounding text.
        assertEquals("《服务协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());

        links[0].onClick(content);
        Intent protocol = nextStarted();
        assertEquals(Html5Activity.class.getName(), startedClass(protocol));
        assertTrue(protocol.getBundleExtra("bundle").getString("url").endsWith("/Mobile/Policy/RegistProtocol.html"));
        links[1].onClick(content);
        assertTrue(nextStarted().getBundleExtra("bundle").getString("url").endsWith("/Mobile/Policy/Policy.html"));
        // Opening either policy page does not count as agreeing.
        assertFalse(AgreementPrefs.isAgreed(app()));
    }

    @Test
    public void disagreeingClosesTheAppWithoutStoringTheFlag() {
        StartPageActivity activity = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        click(agreementDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        assertFalse(AgreementPrefs.isAgreed(app()));
        // Disagreeing starts no other screen.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void agreeingStoresTheFlagAndRestartsTheStartPage() {
        Robolectric.buildActivity(StartPageActivity.class).setup();
        SecurityManager previous = System.getSecurityManager();
        // The positive button ends the process through System.exit; throwing from checkExit turns
        // that into an exception the test can catch, while the empty checkPermission lets every
        // other check pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            click(agreementDialog(), AlertDialog.BUTTON_POSITIVE);
            // Reaching this line means the click returned without trying to exit.
            fail("the app did not exit");
        } catch (SecurityException expected) {
            // The exit status is expected to be 0.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // The previous manager is put back even on failure, so later tests are not affected by
            // the throwing checkExit.
            System.setSecurityManager(previous);
        }
        assertTrue(AgreementPrefs.isAgreed(app()));
        // The restart of the start page was requested before the exit was attempted.
        assertEquals(StartPageActivity.class.getName(), startedClass(nextStarted()));
    }

    @Test
    public void afterAgreeingALoggedInUserGetsTheMainPageAfterTheSplash() {
        AgreementPrefs.setAgreed(app());
        DataHelper.setStringSF(app(), "IsFirst", "1");
        DataHelper.setStringSF(app(), "IsLogin", "1");
        StartPageActivity activity = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        // With the flag stored, no agreement dialog is shown.
        assertNull(ShadowDialog.getLatestDialog());
        // Idling alone starts nothing, because the next screen is started only after the splash
        // delay.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app()).getNextStartedActivity());
        // The timing check expects at least 2000 ms to pass before the main page starts.
        long start = System.currentTimeMillis();
        assertEquals(BrowserActivity.class.getName(), startedClass(nextStarted()));
        assertTrue(System.currentTimeMillis() - start >= 2000);
        // The start page then closes, though not at once, so the test waits for it.
        waitFor(activity::isFinishing);
    }

    @Test
    public void afterAgreeingAnyoneNotLoggedInGetsTheLoginPage() {
        AgreementPrefs.setAgreed(app());
        // Cases: logged out; IsFirst unset; IsFirst "0" though logged in; each must go to login.
        String[][] cases = {{"1", "0"}, {null, "1"}, {"0", "1"}};
        for (String[] prefs : cases) {
            DataHelper.setStringSF(app(), "IsFirst", prefs[0]);
            DataHelper.setStringSF(app(), "IsLogin", prefs[1]);
            // A new start page is built for each case, so each reads that case's flags.
            Robolectric.buildActivity(StartPageActivity.class).setup();
            assertEquals(Arrays.toString(prefs), LoginActivity.class.getName(), startedClass(nextStarted()));
        }
    }
}
