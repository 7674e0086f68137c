/*
 * Checks through the query model whether a user number is already registered. Depending on the
 * reply, it either tells the view so or opens RegisterActivity with the unit and card details from
 * the reply. The request runs on the io scheduler, its result is handled on the main thread, and
 * the subscription is tied to the view's lifecycle.
 */
package com.obrobex.cysavewatermanagement.mvp.presenter;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.obrobex.cysavewatermanagement.contract.mvp.QueryContractModel;
import com.obrobex.cysavewatermanagement.contract.mvp.QueryContractView;
import com.obrobex.cysavewatermanagement.mvp.ui.activity.RegisterActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class QueryPersenter extends BasePresenter<QueryContractModel, QueryContractView> {
    public QueryPersenter(QueryContractModel model, QueryContractView rootView) {
        super(model, rootView);
    }

    @SuppressLint("CheckResult")
    public void queryUser(String type, String cardNumber) {
        // The model call is retried up to 3 times, 2 seconds apart, which means at most 4 attempts
        // and about 6 seconds of waiting before the error handler shows the network-error message.
        // When data is present, any type other than "1" leads to registration.
        mModel.fetchRegisterInfo(type, cardNumber)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)) //绑定view的生命周期
                .subscribe(r -> {
                    if (r.isSuccess()) {
                        if (r.getData() != null) {
                            if (r.getData().getType().equals("1")) {//用户已注册
                                mRootView.showErrorInfo("用户已注册，请直接登录");
                            } else {
                                // The extras carry the server's values, not the cardNumber
                                // argument. They use the keys DWBH, DWMC and CardNumber, so any
                                // reader of this intent has to use the same strings.
                                Intent intent = new Intent(mRootView.getActivity(), RegisterActivity.class);
                                intent.putExtra("DWBH", r.getData().getDWBH());//单位编号
                                intent.putExtra("DWMC", r.getData().getDWMC());//单位名称
                                intent.putExtra("CardNumber", r.getData().getCardNum());//卡号
                                mRootView.launchActivity(intent);
                            }
                        } else {
                            mRootView.showErrorInfo("用户编号不存在");
                        }
                    }
                }, e -> {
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
