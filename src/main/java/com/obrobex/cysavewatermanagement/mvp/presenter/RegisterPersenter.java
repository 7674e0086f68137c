/*
 * Submits a registration form through the register model and turns the reply into a message for
 * the user, returning to the previous screen on success. The call runs on the io scheduler and is
 * retried up to 3 times, 2 seconds apart. Its outcome is handled on the main thread while the view
 * is alive.
 */
package com.obrobex.cysavewatermanagement.mvp.presenter;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.obrobex.cysavewatermanagement.contract.mvp.RegisterContractModel;
import com.obrobex.cysavewatermanagement.contract.mvp.RegisterContractView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * 注册中心
 * ================================================
 */
public class RegisterPersenter extends BasePresenter<RegisterContractModel, RegisterContractView> {
    public RegisterPersenter(RegisterContractModel model, RegisterContractView rootView) {
        super(model, rootView);
    }

    @SuppressLint("CheckResult")
    public void register(String type,String DWBH,String DWName,String cardNumber,String name,String mobile,String password) {
        mModel.submit(type,DWBH,DWName,cardNumber,name,mobile,password)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)) //绑定view的生命周期
                .subscribe( r -> {
                    if (r.isSuccess()){
                        if (r.getData()!=null) {
                            // The data is compared as the number 1. Only a successful response
                            // whose data equals 1 counts as success; null data, any other value,
                            // or an unsuccessful response all produce the same failure message.
                            if (r.getData() == 1){
                                mRootView.showMessage("注册成功,请登录！");
                                // After a successful registration, onBackPressed closes this
                                // screen and returns to the previous one, where the user can log
                                // in.
                                mRootView.getActivity().onBackPressed();
                            }else {
                                mRootView.showMessage("注册失败");
                            }
                        }else {
                            mRootView.showMessage("注册失败");
                        }
                    }else {
                        mRootView.showMessage("注册失败");
                    }
                },r->{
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
