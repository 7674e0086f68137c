/*
 * Static helpers for reading this app's version code and for handing an APK file to the system
 * package installer.
 */
package com.obrobex.cysavewatermanagement.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 应用版本与安装工具
 */
public class AppUtils {

    private AppUtils() {
    }

    /**
     * 获取本应用的版本号，找不到时返回0
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 调起系统安装器安装apk
     *
     * @param path apk文件路径
     */
    public static void installApk(Context context, String path) {
        File file = new File(path);
        // The authority is the package name plus ".fileprovider" and must match a FileProvider
        // declared for the app. A file outside that provider's configured paths makes
        // getUriForFile throw IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI. NEW_TASK allows the start from a
        // context that is not an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
