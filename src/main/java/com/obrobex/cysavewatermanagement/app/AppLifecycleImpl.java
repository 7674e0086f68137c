package com.obrobex.cysavewatermanagement.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.jess.arms.c.a_2;
import com.jess.arms.integration.n.c_2;
import com.obrobex.cysavewatermanagement.util.AgreementPrefs;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.smtt.sdk.QbSdk;

import java.util.Locale;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.AutoSizeLog;

public class AppLifecycleImpl implements com.jess.arms.base.d.e_2 {

    @Override
    public void a(@NonNull Application application) {
        //存放 RefWatcher 对象, 此处不进行监控
        a_2.a(application).f().put(c_2
                .d(RefWatcher.class.getName()), RefWatcher.DISABLED);
        AutoSize.initCompatMultiProcess(application);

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

        if (AgreementPrefs.isAgreed(application.getApplicationContext())) {
            QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
                @Override
                public void onViewInitFinished(boolean result) {
                    h.a.a_2.a(" onViewInitFinished is %s", result);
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
    public void a(@NonNull Context base) {

    }

    @Override
    public void b(@NonNull Application application) {

    }
}
