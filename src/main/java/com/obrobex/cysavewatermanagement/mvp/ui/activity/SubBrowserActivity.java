/*
 * Hosts a secondary web page inside an injected X5WebView, using BaseActivity's hooks.
 * setupActivityComponent injects the presenter, the permissions helper and the web view. initView
 * supplies the layout. initData attaches the web view, wires the loading bar and two JavaScript
 * bridges, then loads the address. initData uses both the injected web view and the bound views,
 * so injection and view binding must happen before it. The back key walks back through the page
 * history before finishing, and onDestroy detaches and destroys the web view.
 */
package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import javax.inject.Inject;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.obrobex.cysavewatermanagement.R;
import com.obrobex.cysavewatermanagement.component.DaggerSubBrowserComponent;
import com.obrobex.cysavewatermanagement.contract.mvp.SubBrowserContractView;
import com.obrobex.cysavewatermanagement.di.module.SubBrowserModule;
import com.obrobex.cysavewatermanagement.jsbridge.JSBrowserBridge;
import com.obrobex.cysavewatermanagement.jsbridge.JSSettingBridge;
import com.obrobex.cysavewatermanagement.mvp.presenter.SubBrowserPersenter;
import com.obrobex.cysavewatermanagement.widget.X5WebView.X5WebView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 子页面浏览器，地址取自 "DWBH"
 */
public class SubBrowserActivity extends BaseActivity<SubBrowserPersenter> implements SubBrowserContractView {
    @Inject
    RxPermissions mRxPermissions;
    @Inject
    X5WebView mWebView;
    @BindView(R.id.webview_parent)
    ViewGroup mViewParent;
    @BindView(R.id.pb_page_loading)
    ProgressBar mPageLoadingProgressBar;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module that holds this view,
        // then fills mPresenter, mRxPermissions and mWebView. Everything in initData depends on
        // these fields.
        DaggerSubBrowserComponent
                .builder()
                .appComponent(appComponent)
                .subBrowserModule(new SubBrowserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout must contain webview_parent and pb_page_loading, because the view binding
        // looks both up as required views.
        return R.layout.activity_x5_web_view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The injected web view is added here instead of being declared in the layout, and it
        // fills its parent in both directions.
        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Page progress arrives as 0 to 100, so the bar's maximum matches it.
        mPageLoadingProgressBar.setMax(100);

        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        // DOM storage lets the loaded pages use the browser's local and session storage.
        mWebSettings.setDomStorageEnabled(true);

        // A plain WebViewClient keeps followed links inside this web view instead of handing them
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Every update shows the bar. At 100 the bar is hidden and reset to 0 so the next
                // page load starts empty. For example, 40 shows the bar 40% full, and 100 hides
                // it.
                mPageLoadingProgressBar.setVisibility(View.VISIBLE);
                mPageLoadingProgressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    mPageLoadingProgressBar.setVisibility(View.GONE);
                    mPageLoadingProgressBar.setProgress(0);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        // js交互对象，与首页相同
        mWebView.addJavascriptInterface(new JSSettingBridge(this), "android_app_settings");
        // Pages reach these objects as window.android_app_settings and window.android_app_browser.
        // The settings bridge receives this activity.
        mWebView.addJavascriptInterface(new JSBrowserBridge(), "android_app_browser");

        // If the extra is missing, the web view is attached but loads nothing.
        String url = getIntent().getStringExtra("DWBH");
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
        // After the new screen starts, AppManager is asked to close SubBrowserActivity by class,
        // so this page does not stay behind it.
        killMyself();
    }

    public void killMyself() {
        AppManager.getAppManager().killActivity(SubBrowserActivity.class);
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A null web view, as before injection, falls through to finishing the activity.
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();// 返回上一页面
            } else {
                finish();
            }
            // Consuming the back key stops the default handling from finishing the activity while
            // page history remains.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the permissions helper as the activity goes away.
        mRxPermissions = null;
        ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        // The web view must already have been added to a parent in initData, because the line
        // above casts getParent. Removing it first detaches it from the view tree before destroy
        // releases it.
        mWebView.destroy();
    }
}
