/*
 * Shows one web page full-screen in an X5WebView built in code, with JavaScript on. The address is
 * the "url" string inside the "bundle" extra. If either one is missing, the view stays blank. The
 * back key first walks back through the page history and only finishes the activity once there is
 * nothing left to go back to.
 */
package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.obrobex.cysavewatermanagement.widget.X5WebView.X5WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 显示Html5页面，地址取自 "bundle" 中的 "url"
 */
public class Html5Activity extends AppCompatActivity {

    private X5WebView mWebView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new X5WebView(this, null);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 链接在本页面内打开
        mWebView.setWebViewClient(new WebViewClient());
        setContentView(mWebView);

        String url = null;
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            url = bundle.getString("url");
        }
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default handling cannot also finish the
            // activity while history remains.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
