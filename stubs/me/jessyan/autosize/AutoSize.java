// Stand-in for AndroidAutoSize (not served by Maven Central): only what this app calls.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.utils.AutoSizeLog;

/**
 * Scales each activity's display metrics so that the screen is {@code design_width_in_dp} wide,
 * that number read from the application's manifest meta-data.
 */
public final class AutoSize {

    private static final String KEY_DESIGN_WIDTH = "design_width_in_dp";

    private AutoSize() {
    }

    /**
     * Registers the activity lifecycle callbacks that adapt each activity as it is created.
     */
    public static void initCompatMultiProcess(Context context) {
        Application application = (Application) context.getApplicationContext();
        int designWidth = readDesignWidth(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                onAdaptListener listener = AutoSizeConfig.getInstance().getOnAdaptListener();
                if (listener != null) {
                    // The target passed here is always the activity itself; the library also
                    // adapts fragments and then passes the fragment as the target.
                    listener.onAdaptBefore(activity, activity);
                }
                if (designWidth > 0) {
                    adapt(activity.getResources().getDisplayMetrics(), designWidth);
                }
                if (listener != null) {
                    listener.onAdaptAfter(activity, activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Only the activity's own metrics are changed in this stub, while AndroidAutoSize also
     * rewrites the application's metrics; with widthPixels 1080 and a design width of 360 the
     * density becomes 3.0 and densityDpi 480.
     */
    private static void adapt(DisplayMetrics metrics, int designWidth) {
        float fontRatio = metrics.density > 0 ? metrics.scaledDensity / metrics.density : 1f;
        float density = (float) metrics.widthPixels / designWidth;
        metrics.density = density;
        metrics.scaledDensity = density * fontRatio;
        metrics.densityDpi = (int) (density * 160);
    }

    /**
     * The design width from the manifest, or 0 when there is none.
     */
    private static int readDesignWidth(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) {
                return 0;
            }
            Object value = info.metaData.get(KEY_DESIGN_WIDTH);
            if (value instanceof Number) {
                return ((Number) value).intValue();
            }
            if (value instanceof String) {
                return Integer.parseInt(((String) value).trim());
            }
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            AutoSizeLog.d("No usable " + KEY_DESIGN_WIDTH + ": " + e);
        }
        return 0;
    }
}
