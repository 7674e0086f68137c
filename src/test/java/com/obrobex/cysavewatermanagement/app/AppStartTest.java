/*
 * Starts the application under Robolectric and checks end to end that its configuration took
 * effect. The app component holds this Application, and the lifecycle setup stored a disabled
 * RefWatcher in the keep cache. A Retrofit service call reaches the test server and decodes a
 * successful version reply. Fragments added to an activity come out retained.
 */
package com.obrobex.cysavewatermanagement.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.cache.IntelligentCache;
import com.jess.arms.utils.ArmsUtils;
import com.obrobex.cysavewatermanagement.AppTest;
import com.obrobex.cysavewatermanagement.mvp.model.data.api.VersionApi;
import com.obrobex.cysavewatermanagement.mvp.model.entity.ResponseBag;
import com.obrobex.cysavewatermanagement.mvp.model.entity.VersionInfo;
import com.obrobex.cysavewatermanagement.mvp.ui.activity.LoginActivity;
import com.squareup.leakcanary.RefWatcher;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppStartTest extends AppTest {

    @Test
    public void applicationRunsTheManifestsConfiguration() {
        AppComponent component = ArmsUtils.obtainAppComponentFromContext(app());
        assertSame(app(), component.application());
        // AppLifecycleImpl ran: it keeps the RefWatcher in the extras cache.
        assertSame(RefWatcher.DISABLED, component.extras().get(IntelligentCache.getKeyOfKeep(RefWatcher.class.getName())));

        // Retrofit, OkHttp and Gson as configured, sent to the server's stand-in by the setting.
        ResponseBag<VersionInfo> version = component.repositoryManager().obtainRetrofitService(VersionApi.class)
                .checkVersion("http://203.0.113.1/ExampleApp/ExampleWeb/AjaxEx/Applet/App/AppHandler.ashx",
                        Collections.singletonMap("Type", "1"))
                .blockingFirst();
        assertTrue(version.isSuccess());
        // Reading getVersionCode proves Data was decoded as a VersionInfo. A generic map there
        // would throw ClassCastException instead.
        assertEquals(2, version.getData().getVersionCode());

        // FragmentLifecycleCallbacksImpl is registered on every FragmentActivity: it retains each fragment.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // commitNow adds the fragment synchronously, so the fragment callbacks run before the
        // check.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        // Idling the main looper runs any posted work before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.getRetainInstance());
    }
}
