/*
 * Checks that Html5Activity loads the URL it finds under the url key of its bundle extra, by
 * walking first children from the content view down to the WebView and reading its last loaded
 * URL.
 */
package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.obrobex.cysavewatermanagement.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class Html5ActivityTest extends AppTest {

    @Test
    public void loadsTheUrlFromItsBundle() {
        String url = "http://203.0.113.10/app/web/Views/applet/agreement.html";
        // The intent QueryActivity and Html5Launcher build.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        // The URL sits inside a Bundle that is itself an extra named bundle, not a key set
        // directly on the intent.
        Intent intent = new Intent(app(), Html5Activity.class).putExtra("bundle", bundle);
        Html5Activity page = Robolectric.buildActivity(Html5Activity.class, intent).setup().get();

        View view = page.findViewById(android.R.id.content);
        while (!(view instanceof WebView)) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        assertEquals(url, shadowOf((WebView) view).getLastLoadedUrl());
    }
}
