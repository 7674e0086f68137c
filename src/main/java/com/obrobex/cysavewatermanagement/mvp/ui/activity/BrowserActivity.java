/*
 * Turns an embedded web view into a full-screen app shell and acts as its native side. It builds
 * the start URL from values saved in shared preferences, exposes two JavaScript bridge objects to
 * the page, and answers the page's file-chooser requests through a photo picker whose result comes
 * back in onActivityResult. KeyValue events delivered on the main thread ask for storage
 * permission before a download, print an inspection sheet on a single background thread, or open a
 * link in another app. Resource loads keep a loading dialog open until a polling Runnable sees
 * them go quiet. Page progress drives a progress bar.
 */
package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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

import me.iwf.photopicker.PhotoPicker;

import printer.client.PrinterClient;

import thermal.printer.Alignment;
import thermal.printer.ThermalPrinter;

import com.avast.android.dialogs.fragment.SimpleDialogFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.obrobex.cysavewatermanagement.R;
import com.obrobex.cysavewatermanagement.bean.KeyValue;
import com.obrobex.cysavewatermanagement.contract.mvp.BrowserContractView;
import com.obrobex.cysavewatermanagement.component.DaggerBrowserComponent;
import com.obrobex.cysavewatermanagement.di.module.BrowserModule;
import com.obrobex.cysavewatermanagement.jsbridge.JSBrowserBridge;
import com.obrobex.cysavewatermanagement.jsbridge.JSSettingBridge;
import com.obrobex.cysavewatermanagement.mvp.model.data.ApkPathHolder;
import com.obrobex.cysavewatermanagement.mvp.presenter.BrowserPersenter;
import com.obrobex.cysavewatermanagement.util.AppUtils;
import com.obrobex.cysavewatermanagement.util.LoadingDialog;
import com.obrobex.cysavewatermanagement.widget.X5WebView.X5WebView;
import com.obrobex.cysavewatermanagement.widget.dialog.DownloadDialog;
import com.obrobex.cysavewatermanagement.widget.dialog.UpdateTipsDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * Implements the presenter's view contract, so the presenter reaches permissions, the activity and
 * update prompts only through the overridden methods below.
 */
public class BrowserActivity extends BaseActivity<BrowserPersenter> implements BrowserContractView, View.OnClickListener {
    private static final String TAG = "BrowserActivity";
    @Inject
    RxPermissions mRxPermissions;
    /**
     * The injected instance is replaced by the X5WebView created in initX5WebView, so after
     * initData this field refers to the view built there.
     */
    @Inject
    X5WebView mWebView;
    @BindView(R.id.webview_parent)
    ViewGroup mViewParent;
    @BindView(R.id.pb_page_loading)
    ProgressBar mPageLoadingProgressBar;

    /**
     * Created lazily by the first print event on a d2000 device and then reused; onDestroy
     * disconnects it.
     */
    PrinterClient d2000Print;
    /**
     * A single worker runs print jobs one at a time, in the order events arrive, off the main
     * thread; onDestroy shuts it down.
     */
    private final ExecutorService printExecutor = Executors.newSingleThreadExecutor();

    /**
     * Milliseconds between two checks made by loadingRunner.
     */
    private final long LOADING_CHECK_DELAY = 100;
    /**
     * Built once by showCustomLoading and reposted by itself until the loading dialog can close.
     */
    private Runnable loadingRunner;
    private final Handler loadingHandler = new Handler();

    /**
     * Time in milliseconds of the most recent onLoadResource call; loadingRunner measures quiet
     * time from it.
     */
    private long lastLoadResourceTime = 0;
    private static final int PICK_PHOTO = 999;
    /**
     * File-chooser callback kept from onShowFileChooser until the picker result arrives in
     * onActivityResult.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(KeyValue keyValue) {
        if (keyValue.getKey().equals("update_tips")) {
            // requestEach emits one Permission per requested permission, here exactly one. When it
            // is granted, the update prompt closes, a non-cancellable download dialog opens and
            // the presenter starts the APK download. Otherwise a notice asks the user to allow
            // storage access in the app settings and reopen the app.
            getRxPermissions().requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                if (permission.granted) {
                    UpdateTipsDialog.getInstance().dismiss();
                    UpdateTipsDialog.getInstance().destroy();
                    DownloadDialog.getInstance().show(getSupportFragmentManager(), "BrowserActivity");
                    DownloadDialog.getInstance().setCancelable(false);
                    mPresenter.downloadApk();
                } else if (permission.shouldShowRequestPermissionRationale) {
                    UpdateTipsDialog.getInstance().dismiss();
                    UpdateTipsDialog.getInstance().destroy();
                    SimpleDialogFragment.SimpleDialogBuilder builder = SimpleDialogFragment.createBuilder(this, getSupportFragmentManager());
                    builder.setTitle("提示");
                    builder.setMessage("请在设置-应用中打开本应用允许访问储存空间的权限后，重新打开应用即可下载更新");
                    builder.setPositiveButtonText("好的");
                    builder.show();
                } else {
                    UpdateTipsDialog.getInstance().dismiss();
                    UpdateTipsDialog.getInstance().destroy();
                    SimpleDialogFragment.SimpleDialogBuilder builder = SimpleDialogFragment.createBuilder(this, getSupportFragmentManager());
                    builder.setTitle("提示");
                    builder.setMessage("请在设置-应用中打开本应用允许访问储存空间的权限后，重新打开应用即可下载更新");
                    builder.setPositiveButtonText("好的");
                    builder.show();
                }
            });

        } else if (keyValue.getKey().equals("down_office_file")) {
            // Same permission flow as update_tips, but the event value is the address handed to
            // the presenter's downloadFile.
            getRxPermissions().requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                if (permission.granted) {
                    UpdateTipsDialog.getInstance().dismiss();
                    UpdateTipsDialog.getInstance().destroy();
                    DownloadDialog.getInstance().show(getSupportFragmentManager(), "BrowserActivity");
                    DownloadDialog.getInstance().setCancelable(false);
                    mPresenter.downloadFile((String) keyValue.getValue());
                } else if (permission.shouldShowRequestPermissionRationale) {
                    UpdateTipsDialog.getInstance().dismiss();
                    UpdateTipsDialog.getInstance().destroy();
                    SimpleDialogFragment.SimpleDialogBuilder builder = SimpleDialogFragment.createBuilder(this, getSupportFragmentManager());
                    builder.setTitle("提示");
                    builder.setMessage("请在设置-应用中打开本应用允许访问储存空间的权限后，重新打开应用即可下载更新");
                    builder.setPositiveButtonText("好的");
                    builder.show();
                } else {
                    UpdateTipsDialog.getInstance().dismiss();
                    UpdateTipsDialog.getInstance().destroy();
                    SimpleDialogFragment.SimpleDialogBuilder builder = SimpleDialogFragment.createBuilder(this, getSupportFragmentManager());
                    builder.setTitle("提示");
                    builder.setMessage("请在设置-应用中打开本应用允许访问储存空间的权限后，重新打开应用即可下载更新");
                    builder.setPositiveButtonText("好的");
                    builder.show();
                }
            });
        } else if (keyValue.getKey().equals("print_check_result")) {
            // Printing blocks on the device, so it runs on printExecutor instead of the main
            // thread.
            printExecutor.execute(() -> {
                // Chooses by device model, ignoring case: a "d2000" model prints through
                // PrinterClient and every other model prints through ThermalPrinter.
                if (Build.MODEL.toLowerCase().equalsIgnoreCase("d2000")) {

                    if (d2000Print == null) {
                        // The connection result is not used; the print calls below run right after
                        // the client is created.
                        d2000Print = new PrinterClient(BrowserActivity.this, new PrinterClient.ConnectListener() {
                            @Override
                            public void onConnectResult(boolean result) {

                            }
                        });
                    }
                    // Order of calls: read the status, set parameters, set margins of 24, 24 and
                    // 0, print the text, reset, print the logo, then reset again.
                    d2000Print.getStatus();
                    d2000Print.setParam((byte) 0);
                    d2000Print.setMargins((byte) 24, (byte) 24, (byte) 0);
                    String title = "示例单位检查单\n";
                    String content = (String) keyValue.getValue();
                    // The title ends in a newline, so the content begins on its own line.
                    d2000Print.printText(title + content);
                    d2000Print.initPrinter();
                    Bitmap bm = null;
                    try {
                        // An exception while decoding or printing the logo is swallowed, so the
                        // text part of the sheet still prints.
                        bm = readBitMap(R.drawable.ic_water_supply_logo);
                        d2000Print.printBitmap(bm);
                    } catch (Exception e) {
                    }
                    d2000Print.initPrinter();
                    bm.recycle();
                } else {

                    // ThermalPrinter collects content before printing: discard clears anything
                    // pending, the title goes in at size 34 centred and the content at size 27
                    // left-aligned, with a feed of 30 before and after the text.
                    ThermalPrinter printer = ThermalPrinter.getInstance();
                    printer.discard();
                    printer.setCutPaper(false);
                    printer.feed(30);

                    String title = "示例单位检查单";
                    String contentText = (String) keyValue.getValue();
                    printer.addText(title, 34, Alignment.ALIGN_CENTER);
                    printer.addText(contentText, 27, Alignment.ALIGN_LEFT);
                    printer.feed(30);

                    Bitmap bm = null;
                    try {
                        bm = readBitMap(R.drawable.ic_water_supply_logo);
                        printer.addAlignedBitmap(bm, Alignment.ALIGN_CENTER);
                    } catch (Exception e) {
                    }
                    // finish closes the collected job and print sends it out, with the activity as
                    // context, because this inside the lambda is the enclosing activity.
                    printer.finish();
                    printer.print(this);
                    bm.recycle();
                }

            });

        } else if (keyValue.getKey().equals("open_default_browser")) {
            // ACTION_VIEW with the event's address lets the system pick an app, such as the
            // default browser, to open it.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse((String) keyValue.getValue());
            intent.setData(content_url);
            startActivity(intent);
        }
    }

    /**
     * RGB_565 uses 2 bytes per pixel and drops alpha, so a 200 by 100 logo needs 40,000 bytes
     * instead of 80,000 in ARGB_8888. The stream is closed by try-with-resources. decodeStream
     * returns null when the data cannot be decoded.
     */
    public Bitmap readBitMap(int resId) throws IOException {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        // 获取资源图片
        try (InputStream is = getResources().openRawResource(resId)) {
            return BitmapFactory.decodeStream(is, null, opt);
        }
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module bound to this view, then
        // fills the presenter, mRxPermissions and mWebView fields through
        // BrowserActivity_MembersInjector.
        DaggerBrowserComponent
                .builder()
                .appComponent(appComponent)
                .browserModule(new BrowserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Locks the activity to portrait and returns the layout that contains webview_parent and
        // pb_page_loading.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return R.layout.activity_x5_web_view;
    }

    private void initProgressBar() {
        // A maximum of 100 matches the 0 to 100 progress values passed to onProgressChanged.
        mPageLoadingProgressBar.setMax(100);
        mPageLoadingProgressBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.hp));
    }

    private void initX5WebView() {
        mWebView = new X5WebView(this, null);
        // The web view fills the bound parent, which is bound from the layout returned by
        // initView.
        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initProgressBar();
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView webView, String url) {
                // Every resource load shows the loading dialog if it is hidden and refreshes
                // lastLoadResourceTime, which keeps the polling in showCustomLoading from closing
                // it.
                if (!LoadingDialog.getInstance().isShowing()) {
                    showCustomLoading();
                }

                lastLoadResourceTime = System.currentTimeMillis();

                super.onLoadResource(webView, url);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                Integer.parseInt(Build.VERSION.SDK);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // From Android 5.0 on, a request whose URL contains "tel:" opens the dialer with
                // the text after the last colon, so "tel:12345" dials 12345. Returning false lets
                // the web view load every other URL itself.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (request.getUrl() != null && request.getUrl().toString().contains("tel:")) {

                        String num = request.getUrl().toString().substring(request.getUrl().toString().lastIndexOf(":") + 1);
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
                        startActivity(intent);
                        return true;
                    }
                }
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // String overload: "tel:" links open the dialer as above, and every other URL is
                // loaded into this same view, with true returned because the load is handled here.
                if (url.contains("tel:")) {

                    String num = url.substring(url.lastIndexOf(":") + 1);
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
                    startActivity(intent);
                    return true;
                }
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result
            ) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is shown on each progress step and, once progress reaches 100, hidden
                // and reset to 0 for the next page.
                mPageLoadingProgressBar.setVisibility(View.VISIBLE);
                mPageLoadingProgressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    mPageLoadingProgressBar.setVisibility(View.GONE);
                    mPageLoadingProgressBar.setProgress(0);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the web view that the result will come through
                // filePathCallback, which onActivityResult calls after the picker closes.
                uploadMessageAboveL = filePathCallback;
                choosePicture();
                return true;
            }
        });

        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
        });

        WebSettings mWebSettings = mWebView.getSettings();
        // JavaScript and DOM storage must be on for the page and the two bridges to work.
        // LOAD_NO_CACHE makes each load fetch from the network, and the cache, database and
        // geolocation stores sit in private app directories.
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setSupportMultipleWindows(false);
        mWebSettings.setAppCacheEnabled(true);

        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setAppCacheMaxSize(Long.MAX_VALUE);

        mWebSettings.setAppCachePath(this.getDir("appcache", Context.MODE_PRIVATE).getPath());
        mWebSettings.setDatabasePath(this.getDir("databases", Context.MODE_PRIVATE).getPath());
        mWebSettings.setGeolocationDatabasePath(this.getDir("geolocation", Context.MODE_PRIVATE)
                .getPath());
        mWebSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //重要的js交互，把对象映射到window对象，h5页面上，就是js可以调用java对象
        //the object name must be unique
        mWebView.addJavascriptInterface(new JSSettingBridge(BrowserActivity.this), "android_app_settings");
        // The second argument is the global name under which the page's JavaScript reaches each
        // bridge object.
        mWebView.addJavascriptInterface(new JSBrowserBridge(), "android_app_browser");

        // 根据用户权限拼接首页地址
        String url = "";
        // The start URL is built only when UserPermission is stored. A value of "0" adds DWBH,
        // CardNumber and UserPermission; any other value adds DWBH, DWMC, UserName, TelMobile and
        // UserPermission. Each value is URL-encoded with Uri.encode.
        if (DataHelper.getStringSF(ArmsUtils.obtainAppComponentFromContext(this).application(), "UserPermission") != null) {
            if ("0".equals(DataHelper.getStringSF(ArmsUtils.obtainAppComponentFromContext(getActivity()).application(), "UserPermission"))) {
                url = "http://203.0.113.10/app/web/Views/applet/index-new.html?DWBH=" + Uri.encode(DataHelper.getStringSF(ArmsUtils.obtainAppComponentFromContext(getActivity()).application(), "DWBH")) +
                        "&CardNumber=" + Uri.encode(DataHelper.getStringSF(ArmsUtils.obtainAppComponentFromContext(getActivity()).application(), "CardNumber")) +
                        "&UserPermission=" + Uri.encode(DataHelper.getStringSF(ArmsUtils.obtainAppComponentFromContext(getActivity()).application(), "UserPermission"));

            } else {
                url = "http://203.0.113.10/app/web/Views/applet/index-new.html?DWBH=" + Uri.encode(DataHelper.getStringSF(ArmsUtils.obtainAppComponentFromContext(getActivity()).application(), "DWBH")) +
                        "&DWMC=" + Uri.encode(DataHelper.getStringSF(ArmsUtils.obtainAppComponentFromContext(getActivity()).application(), "DWMC")) +
                        "&UserName=" + Uri.encode(DataHelper.getStringSF(ArmsUtils.obtainAppComponentFromContext(getActivity()).application(), "UserName")) +
                        "&TelMobile=" + Uri.encode(DataHelper.getStringSF(ArmsUtils.obtainAppComponentFromContext(getActivity()).application(), "TelMobile")) +
                        "&UserPermission=" + Uri.encode(DataHelper.getStringSF(ArmsUtils.obtainAppComponentFromContext(getActivity()).application(), "UserPermission"));
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            android.webkit.WebView.setWebContentsDebuggingEnabled(true);
        }
        WebView.setWebContentsDebuggingEnabled(true);
        // The page load is followed by a cookie sync, then by the presenter's version check, which
        // can lead to updateTips being called.
        mWebView.loadUrl(url);
        // 同步cookie
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
        mPresenter.checkVersion();

    }

    /**
     * Allows exactly one photo; request code 233 is the case that onActivityResult handles for
     * this picker.
     */
    private void choosePicture() {
        PhotoPicker.PhotoPickerBuilder photoPickerIntent = PhotoPicker.builder();
        photoPickerIntent.setPhotoCount(1);
        photoPickerIntent.start(this, 233);
    }

    @Override
    public void updateTips() {
        // Called through the view contract; shows the shared update prompt that onMoonEvent later
        // dismisses and destroys.
        UpdateTipsDialog.getInstance().show(getSupportFragmentManager(), "BrowserActivity");

    }


    /**
     * The Runnable is created only once. Later calls remove its pending post, so only one chain of
     * checks runs at a time. Each check closes the dialog once more than 399 ms have passed since
     * the last resource load, or else checks again after 100 ms. Example: with the last load at
     * t=1000, checks at 1100, 1200 and 1300 repost, and the check at 1400 sees a gap of 400 and
     * closes the dialog.
     */
    private void showCustomLoading() {
        if (loadingRunner == null) {
            loadingRunner = new Runnable() {
                @Override
                public void run() {
                    // 资源停止加载一段时间后关闭加载框
                    if ((System.currentTimeMillis() - lastLoadResourceTime) > 399) {
                        LoadingDialog.getInstance().dismiss();
                    } else {
                        loadingHandler.postDelayed(loadingRunner, LOADING_CHECK_DELAY);
                    }
                }
            };
        } else {
            loadingHandler.removeCallbacks(loadingRunner);
        }

        // The dialog is shown before the first check is posted, so a check can only ever close a
        // dialog that is showing.
        LoadingDialog.getInstance().show(this);

        loadingHandler.postDelayed(loadingRunner, LOADING_CHECK_DELAY);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initX5WebView();

    }


    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Starts the given activity and then finishes this one through killMyself.
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
        killMyself();
    }

    public void killMyself() {
        // Finishes the activity through the shared AppManager, looked up by its class.
        AppManager.getAppManager().killActivity(BrowserActivity.class);
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the web view's history and falls back to the default handling
        // only when there is no page to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();// 返回上一页面
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 233 is the photo picker. Code 100 installs the APK whose path is stored in
        // ApkPathHolder, whatever the result code.
        switch (requestCode) {
            case 233: {
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> photos =
                            data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                    // Only the first selected path is used, which matches the photo count of 1.
                    Uri uri = Uri.fromFile(new File(photos.get(0)));
                    if (uploadMessageAboveL != null)
                        uploadMessageAboveL.onReceiveValue(new Uri[]{uri});
                } else {
                    // Passing null tells the web view that the choice was cancelled, so the page's
                    // file input can be used again.
                    if (uploadMessageAboveL != null)
                        uploadMessageAboveL.onReceiveValue(null);
                }

                break;
            }
            case 100:
                AppUtils.installApk(this, ApkPathHolder.apkPath);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Teardown order: clear the shared dialogs, remove any pending loading check, detach and
        // destroy the web view, shut down the print thread and disconnect the d2000 client if one
        // was created.
        super.onDestroy();
        mRxPermissions = null;
        UpdateTipsDialog.getInstance().destroy();
        DownloadDialog.getInstance().destroy();
        if (loadingRunner != null && loadingHandler != null) {
            loadingHandler.removeCallbacks(loadingRunner);
        }
        ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        mWebView.destroy();
        // shutdown refuses new print jobs but lets one already queued run to the end.
        printExecutor.shutdown();
        if (d2000Print != null) {
            d2000Print.disconnect();
        }
    }
}
