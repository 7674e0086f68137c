/*
 * Tests the splash screen's skip button. A count from 3 opens the login page when it reaches 0,
 * and a tap leaves at once for the main page or for login, depending on the stored IsLogin flag.
 * oneSecond moves the main looper's clock forward by a second. After leaving, each test checks
 * that no second page starts later.
 */
package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.jess.arms.utils.DataHelper;
import com.obrobex.cysavewatermanagement.AppTest;
import com.obrobex.cysavewatermanagement.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InitAdvActivityTest extends AppTest {

    private static void oneSecond() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static InitAdvActivity advert() {
        return Robolectric.buildActivity(InitAdvActivity.class, new Intent(app(), InitAdvActivity.class)).setup().get();
    }

    @Test
    public void skipButtonCountsDownAndThenOpensTheLoginPage() {
        InitAdvActivity activity = advert();
        Button skip = activity.findViewById(R.id.btn_skip);
        // Each second the label drops by one and nothing starts yet; at 0 the login page opens.
        for (String label : new String[] {"跳过 (3)", "跳过 (2)", "跳过 (1)"}) {
            assertEquals(label, skip.getText().toString());
            assertNull(shadowOf(app()).getNextStartedActivity());
            oneSecond();
        }
        assertEquals("跳过 (0)", skip.getText().toString());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // One more second must start nothing, so the count stops once it has fired.
        oneSecond();
        assertNull("opened twice", shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void pressingSkipOpensTheMainPageAtOnceForALoggedInUserAndStopsTheCount() {
        // With IsLogin set to 1, a tap goes to the main page; five seconds on, the stopped count
        // starts nothing.
        DataHelper.setStringSF(app(), "IsLogin", "1");
        InitAdvActivity activity = advert();
        activity.findViewById(R.id.btn_skip).performClick();
        assertEquals(BrowserActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull("opened twice", shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void aLoggedOutUserSkipsToTheLoginPage() {
        DataHelper.setStringSF(app(), "IsLogin", "0");
        advert().findViewById(R.id.btn_skip).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
