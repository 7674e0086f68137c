/*
 * Starts the sub-browser with the intent built when a web page asks for a new page, with the page
 * address in the DWBH extra, finds the WebView inside its parent layout and checks that it loaded
 * that address and has two JavaScript interfaces registered. Pressing back on that first page is
 * expected to close the screen.
 */
package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.obrobex.cysavewatermanagement.AppTest;
import com.obrobex.cysavewatermanagement.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SubBrowserActivityTest extends AppTest {

    @Test
    public void loadsTheUrlItWasStartedWithAndBackOnItsFirstPageClosesIt() {
        String url = "http://203.0.113.10/app/web/Views/applet/detail.html";
        // The intent JSSettingBridge.startActivity builds.
        Intent intent = new Intent(app(), SubBrowserActivity.class).putExtra("DWBH", url);
        SubBrowserActivity page = Robolectric.buildActivity(SubBrowserActivity.class, intent).setup().get();

        View view = page.findViewById(R.id.webview_parent);
        // The search follows the first child at each level until it reaches the WebView.
        while (!(view instanceof WebView)) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        assertEquals(url, shadowOf((WebView) view).getLastLoadedUrl());
        // Pages are given both interfaces under these names.
        assertNotNull(shadowOf((WebView) view).getJavascriptInterface("android_app_settings"));
        assertNotNull(shadowOf((WebView) view).getJavascriptInterface("android_app_browser"));

        // The WebView has no earlier page to return to, so back closes the screen.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }
}
