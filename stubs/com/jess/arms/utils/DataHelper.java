// Stand-in for MVPArms (me.jessyan:arms, not served by Maven Central): only what this app calls.
package com.jess.arms.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's string preferences. */
public final class DataHelper {
    private static final String SP_NAME = "config";

    private DataHelper() {
    }

    public static void setStringSF(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /** The stored value, or null when the key was never set. */
    public static String getStringSF(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
