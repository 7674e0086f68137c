/*
 * Opens Html5Activity for a URL, storing it under "url" inside a Bundle that goes in the "bundle"
 * extra, so the receiving activity must read that nested bundle to get the URL.
 */
package com.obrobex.cysavewatermanagement.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obrobex.cysavewatermanagement.mvp.ui.activity.Html5Activity;

/**
 * 打开Html5页面
 */
public class Html5Launcher {

    public static void startHtml5(Context context, String url) {
        Intent intent = new Intent(context, Html5Activity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }
}
