// Stand-in for the POS device library (not served by Maven Central; needs the POS device): only what this app calls.
package com.pos.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class DeviceUtils {

    private static final String FALLBACK = "unknown";

    private DeviceUtils() {
    }

    /**
     * This device's id: ANDROID_ID, else the serial number, else "unknown".
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceCode(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || id.isEmpty()) {
            id = Build.SERIAL;
        }
        return id == null || id.isEmpty() ? FALLBACK : id;
    }
}
