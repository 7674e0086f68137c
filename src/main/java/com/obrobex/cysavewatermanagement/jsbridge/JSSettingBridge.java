/*
 * Lets script in a WebView log the user out or open a sub-page, acting on the Activity given at
 * construction. logout resets two stored values, starts the login screen, finishes the host and
 * then drops its reference, so later calls to either method do nothing.
 */
package com.obrobex.cysavewatermanagement.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.jess.arms.utils.DataHelper;
import com.obrobex.cysavewatermanagement.mvp.ui.activity.LoginActivity;
import com.obrobex.cysavewatermanagement.mvp.ui.activity.SubBrowserActivity;

/**
 * 设置相关的JS桥梁
 */
public class JSSettingBridge {

    /**
     * Host screen; both methods check it for null, and logout clears it after finishing the host.
     */
    private Activity activity;

    public JSSettingBridge(Activity activity){
        this.activity = activity;
    }

    /**
     * 退出登录
     */
    @JavascriptInterface
    public void logout() {
        if (activity == null) {
            return;
        }
        // Both stored values are overwritten with "0" rather than removed, so later reads find a
        // present but reset value.
        DataHelper.setStringSF(activity.getApplicationContext(), "DWBH", "0");
        DataHelper.setStringSF(activity.getApplicationContext(), "IsLogin", "0");
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
        activity = null;
    }

    /**
     * 跳转子页面的动作
     *
     * @param url 以DWBH传给子页面的值
     */
    @JavascriptInterface
    public void startActivity(String url) {
        if (url != null && activity != null) {
            Intent intent = new Intent(activity, SubBrowserActivity.class);
            intent.putExtra("DWBH", url);
            activity.startActivity(intent);
        }
    }
}
