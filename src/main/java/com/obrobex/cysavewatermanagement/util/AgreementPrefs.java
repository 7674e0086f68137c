/*
 * Persists one boolean, "agreement" in the private "config_data" preferences, recording agreement
 * acceptance; it reads false until setAgreed runs, and nothing here sets it back.
 */
package com.obrobex.cysavewatermanagement.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 使用sharedPrefs记录用户是否同意过协议
 */
public class AgreementPrefs {

    public static boolean isAgreed(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("config_data", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("agreement", false);
    }

    public static void setAgreed(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("config_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("agreement", true);
        // commit writes synchronously, so isAgreed returns true as soon as this call returns.
        editor.commit();
    }
}
