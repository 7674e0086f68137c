/*
 * Returns the default display's width in pixels, read into DisplayMetrics through the
 * WindowManager service.
 */
package com.obrobex.cysavewatermanagement.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕工具类
 */

public class ScreenUtil {

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {

        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        // The metrics follow the display's current rotation, so the value changes between portrait
        // and landscape.
        return metrics.widthPixels;
    }

}
