package com.obrobex.cysavewatermanagement.mvp.model.data;

public class ApkPathHolder {
    // Path of the APK waiting to be installed
    public static String apkPath = "";
}
