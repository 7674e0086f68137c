package com.obrobex.cysavewatermanagement.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;

import com.jess.arms.c.a_2;
import com.jess.arms.c.c_2;
import com.jess.arms.c.g_2;
import com.jess.arms.mvp.BasePresenter;
import com.obrobex.cysavewatermanagement.contract.mvp.ActivityHostView;
import com.obrobex.cysavewatermanagement.contract.mvp.LoginModel2;
import com.obrobex.cysavewatermanagement.mvp.ui.activity.BrowserActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class LoginPersenter extends BasePresenter<LoginModel2, ActivityHostView> {


    public LoginPersenter(LoginModel2 model, ActivityHostView rootview) {
        super(model, rootview);
    }

    @SuppressLint("CheckResult")
    public void login(String cardnum, String password) {

        mModel.login(cardnum, password)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(g_2.a(mRootView))
                .subscribe(response -> {

                    if (response.getData() != null) {

                        c_2.a(a_2.a((Activity) mRootView).a(), "DWBH", response.getData()
                                .getDWBH());
                        c_2.a(a_2.a((Activity) mRootView).a(), "CardNumber", response.getData()
                                .getCardNumber());
                        c_2.a(a_2.a((Activity) mRootView).a(), "DWMC", response.getData()
                                .getDWName());
                        c_2.a(a_2.a((Activity) mRootView).a(), "UserName", response.getData()
                                .getUserName());
                        c_2.a(a_2.a((Activity) mRootView).a(), "TelMobile", response.getData()
                                .getTelMobile());
                        c_2.a(a_2.a((Activity) mRootView).a(), "UserPermission", "" + response.getData()
                                .getUserPermission());
                        c_2.a(a_2.a((Activity) mRootView).a(), "IsFirst", "1");
                        c_2.a(a_2.a((Activity) mRootView).a(), "IsLogin", "1");

                        Intent intent = new Intent((Activity) mRootView, BrowserActivity.class);
                        mRootView.launchActivity(intent);

                    } else {
                        mRootView.showMessage("账号或密码错误");
                    }

                }, throwable -> {
                    mRootView.showMessage("网络错误");
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {}
}
