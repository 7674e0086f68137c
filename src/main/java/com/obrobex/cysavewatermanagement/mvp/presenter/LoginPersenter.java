/*
 * Logs the user in: it sends the card number and password through the model, saves the returned
 * user fields as string preferences and opens BrowserActivity. The request subscribes on the io
 * scheduler with up to three retries, and results arrive on the main thread, bound to the view's
 * lifecycle. The view must be an Activity, because it is cast to one both to reach the application
 * and to build the launch intent.
 */
package com.obrobex.cysavewatermanagement.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.obrobex.cysavewatermanagement.contract.mvp.LoginContractView;
import com.obrobex.cysavewatermanagement.contract.mvp.LoginContractModel;
import com.obrobex.cysavewatermanagement.mvp.ui.activity.BrowserActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class LoginPersenter extends BasePresenter<LoginContractModel, LoginContractView> {


    public LoginPersenter(LoginContractModel model, LoginContractView rootview) {
        super(model, rootview);
    }

    @SuppressLint("CheckResult")
    public void login(String cardnum, String password) {

        mModel.login(cardnum, password)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(response -> {

                    // Success is judged only by a non-null payload, not by isSuccess; null data is
                    // reported as a wrong account or password.
                    if (response.getData() != null) {

                        // Each value is written through the application context, so it outlives
                        // this Activity. The name is stored under "DWMC" even though the field is
                        // DWName.
                        DataHelper.setStringSF(ArmsUtils.obtainAppComponentFromContext((Activity) mRootView).application(), "DWBH", response.getData()
                                .getDWBH());
                        DataHelper.setStringSF(ArmsUtils.obtainAppComponentFromContext((Activity) mRootView).application(), "CardNumber", response.getData()
                                .getCardNumber());
                        DataHelper.setStringSF(ArmsUtils.obtainAppComponentFromContext((Activity) mRootView).application(), "DWMC", response.getData()
                                .getDWName());
                        DataHelper.setStringSF(ArmsUtils.obtainAppComponentFromContext((Activity) mRootView).application(), "UserName", response.getData()
                                .getUserName());
                        DataHelper.setStringSF(ArmsUtils.obtainAppComponentFromContext((Activity) mRootView).application(), "TelMobile", response.getData()
                                .getTelMobile());
                        // The permission number is turned into text by concatenation, so 2 is
                        // saved as "2".
                        DataHelper.setStringSF(ArmsUtils.obtainAppComponentFromContext((Activity) mRootView).application(), "UserPermission", "" + response.getData()
                                .getUserPermission());
                        // Both flags are set to "1" after every login with a non-null payload,
                        // before BrowserActivity is launched.
                        DataHelper.setStringSF(ArmsUtils.obtainAppComponentFromContext((Activity) mRootView).application(), "IsFirst", "1");
                        DataHelper.setStringSF(ArmsUtils.obtainAppComponentFromContext((Activity) mRootView).application(), "IsLogin", "1");

                        Intent intent = new Intent((Activity) mRootView, BrowserActivity.class);
                        mRootView.launchActivity(intent);

                    } else {
                        mRootView.showMessage("账号或密码错误");
                    }

                }, throwable -> {
                    // Reached after the retries are used up, or when the success handler throws,
                    // for example if the view cannot be cast to Activity.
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
