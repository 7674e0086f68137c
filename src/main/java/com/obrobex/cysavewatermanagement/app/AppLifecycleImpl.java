/*
 * Runs once at application start-up to set up framework extras, screen adaptation and the X5 web
 * engine, in that order. onCreate first stores a leak watcher in the app component's extras under
 * a keep key, and the fragment callbacks later read it back from there. It then initialises
 * AutoSize for multi-process use, with fragment adaptation on and debug logging around each
 * adaptation. Last, it starts the X5 environment only when the agreement stored in preferences has
 * been accepted. attachBaseContext and onTerminate do nothing.
 */
package com.obrobex.cysavewatermanagement.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.integration.cache.IntelligentCache;
import com.obrobex.cysavewatermanagement.util.AgreementPrefs;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.smtt.sdk.QbSdk;

import java.util.Locale;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.AutoSizeLog;

public class AppLifecycleImpl implements com.jess.arms.base.delegate.AppLifecycles {

    @Override
    public void onCreate(@NonNull Application application) {
        //存放 RefWatcher 对象, 此处不进行监控
        ArmsUtils.obtainAppComponentFromContext(application).extras().put(IntelligentCache
                .getKeyOfKeep(RefWatcher.class.getName()), RefWatcher.DISABLED);
        AutoSize.initCompatMultiProcess(application);

        // setCustomFragment(true) lets fragments be adapted as well as activities; the listener
        // only logs the target's class name before and after each adaptation.
        AutoSizeConfig.getInstance().setCustomFragment(true).setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {
                AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
            }
        });

        // Without recorded consent the X5 engine is not initialised here at all.
        if (AgreementPrefs.isAgreed(application.getApplicationContext())) {
            QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
                @Override
                public void onViewInitFinished(boolean result) {
                    // result reports whether the X5 view initialisation succeeded; it is only
                    // logged, and nothing else depends on it.
                    timber.log.Timber.d(" onViewInitFinished is %s", result);
                }

                @Override
                public void onCoreInitFinished() {

                }
            };
            // x5内核初始化接口
            QbSdk.setDownloadWithoutWifi(true);
            QbSdk.initX5Environment(application, cb);
        }

    }

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
