/*
 * Drives version checking, downloads and APK installation for the browser screen. checkVersion
 * fetches the latest version from the model and calls the view's updateTips when the server's code
 * is newer. downloadApk and downloadFile fetch a file through the model and pass the streamed
 * response to an ApkDownloader or DocxDownloader, each with a callback that holds this presenter.
 * installApk then installs a downloaded APK and, on Android 8.0 and later, first goes through the
 * permission to install from unknown sources. Every request is bound to the view's lifecycle
 * through RxLifecycleUtils.
 */
package com.obrobex.cysavewatermanagement.mvp.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.obrobex.cysavewatermanagement.contract.mvp.BrowserContractModel;
import com.obrobex.cysavewatermanagement.contract.mvp.BrowserContractView;
import com.obrobex.cysavewatermanagement.mvp.model.data.ApkPathHolder;
import com.obrobex.cysavewatermanagement.util.AppUtils;
import com.obrobex.cysavewatermanagement.util.download.ApkDownloader;
import com.obrobex.cysavewatermanagement.util.download.DocxDownloader;
import com.obrobex.cysavewatermanagement.widget.dialog.DownloadDialog;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class BrowserPersenter extends BasePresenter<BrowserContractModel, BrowserContractView> {

    public BrowserPersenter(BrowserContractModel model, BrowserContractView rootview) {
        super(model, rootview);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("CheckResult")
    public void downloadApk(){
        // Fetches the APK from a fixed address, retrying up to three times with a two-second
        // pause. observeOn(Schedulers.newThread()) then delivers the response to a fresh
        // background thread rather than the main thread.
        mModel.downloadApk("http://203.0.113.10/WaterManagement/App/Android/WaterManagement.apk")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(response -> {

                    ApkDownloader.ApkDownloaderBuilder builder = new ApkDownloader.ApkDownloaderBuilder();
                    // The downloader saves the APK under this file name, and
                    // BrowserDownloadCallback, which holds this presenter, is passed to the
                    // download call.
                    builder.setFileName("/WaterManagement/App/Android/WaterManagement.apk");
                            builder.build()
                                    .download(response, new BrowserDownloadCallback(BrowserPersenter.this));

                }, throwable -> {
                    // Errors arrive on the background thread set by observeOn, so dismissing the
                    // shared DownloadDialog is posted to the UI thread; without it the dialog
                    // would stay on screen after a failed download.
                    mRootView.getActivity().runOnUiThread(() -> DownloadDialog.getInstance().dismiss());
                    mRootView.showMessage("网络错误");
                });

    }

    @SuppressLint("CheckResult")
    public void checkVersion(){
        // The error handler is empty, so a failed or unreachable version check shows nothing to
        // the user.
        mModel.checkVersion()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(response ->{

                    if(response.isSuccess()){
                        // Only a successful response is compared. If the installed code is 12, a
                        // server code of 13 calls updateTips, while 12 or lower leaves the screen
                        // unchanged.
                        int code = AppUtils.getVersionCode(mRootView.getActivity());

                                if(response.getData().getVersionCode()>code)
                                 mRootView.updateTips();

                    }

                }, throwable -> {});

    }

    @SuppressLint("CheckResult")
    public void downloadFile(String url){
        // Same pipeline as downloadApk but for any URL. The response is saved through
        // DocxDownloader, with the URL itself passed as the file name and MessageDownloadCallback
        // passed to the download call.
        mModel.downloadApk(url)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(response -> {

                    DocxDownloader.DocxDownloaderBuilder builder = new DocxDownloader.DocxDownloaderBuilder();
                    builder.setFileName(url);
                    builder.build()
                            .download(response, new MessageDownloadCallback(BrowserPersenter.this));

                }, throwable -> {
                    mRootView.getActivity().runOnUiThread(() -> DownloadDialog.getInstance().dismiss());
                    mRootView.showMessage("网络错误");
                });

    }

    @SuppressLint("CheckResult")
    public void installApk(String apk){
        // The path goes into the static ApkPathHolder before any branch, so it stays available
        // when installation is deferred to the unknown-sources settings screen.
        ApkPathHolder.apkPath = apk;
        // From Android 8.0 (API 26) the app must be allowed to install packages; older versions
        // install directly in the else branch.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = mRootView.getActivity().getPackageManager().canRequestPackageInstalls();
            if (b) {

                AppUtils.installApk(mRootView.getActivity(),apk);

            } else {
                // Without that permission, RxPermissions requests REQUEST_INSTALL_PACKAGES, and a
                // grant installs the APK at once.
                mRootView.getRxPermissions().requestEach(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                AppUtils.installApk(mRootView.getActivity(),apk);
                                Timber.d("%s is granted.", permission.name);
                            } else if (permission.shouldShowRequestPermissionRationale) {

                                // Both denial branches open the system screen that allows installs
                                // from this package, started with request code 100; they differ
                                // only in the log message.
                                Uri packageURI = Uri.parse("package:" + mRootView.getActivity().getPackageName());
                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                mRootView.getActivity().startActivityForResult(intent, 100);
                                Timber.d("%s is denied. More info should be provided.", permission.name);
                            } else {
                                Uri packageURI = Uri.parse("package:" + mRootView.getActivity().getPackageName());
                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                mRootView.getActivity().startActivityForResult(intent, 100);
                                Timber.d("%s is denied.", permission.name);
                            }
                        });
            }
        } else {
            AppUtils.installApk(mRootView.getActivity(),apk);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {}
}
