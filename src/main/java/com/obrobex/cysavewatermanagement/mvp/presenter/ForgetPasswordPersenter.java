/*
 * Runs the password reset flow. checkRegistration looks up a card number and shows its
 * registration info only when the record exists and its type is "1", sendVerifyCode sends a
 * message to a phone, and resetPassword submits the new password and leaves the screen on success.
 * Each call subscribes on the io scheduler, delivers results on the main thread and is tied to the
 * view's lifecycle. Any error only shows the network error message.
 */
package com.obrobex.cysavewatermanagement.mvp.presenter;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.obrobex.cysavewatermanagement.contract.mvp.ForgetPasswordContractModel;
import com.obrobex.cysavewatermanagement.contract.mvp.ForgetPasswordContractView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ForgetPasswordPersenter extends BasePresenter<ForgetPasswordContractModel, ForgetPasswordContractView> {

    public ForgetPasswordPersenter(ForgetPasswordContractModel model, ForgetPasswordContractView rootview) {
        super(model, rootview);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("CheckResult")
    public void resetPassword(String cardNumber,String password) {
        mModel.resetPassword(cardNumber, password)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(response -> {

                    // A response that is not successful is ignored without feedback. On success
                    // the message is shown, the screen is left through onBackPressed, and
                    // removeMessage is then called on the view.
                    if (response.isSuccess()) {
                        mRootView.showMessage("修改成功！");
                        mRootView.getActivity().onBackPressed();
                        mRootView.removeMessage();

                    }
                }, throwable -> {
                    mRootView.showMessage("网络错误");
                });

    }


    @SuppressLint("CheckResult")
    public void checkRegistration(String type, String cardNumber) {

        // Retried up to three times, two seconds apart, before the error handler runs.
        mModel.fetchRegisterInfo(type, cardNumber)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(response -> {

                    if (response.isSuccess()) {

                        // Three outcomes: null data reports the card number as unknown under
                        // "error_card_number", a type other than "1" reports the user as
                        // unregistered under "error_unregister", and type "1" passes the record to
                        // showRegisterInfo.
                        if (response.getData() != null) {
                            if (response.getData()
                                    .getType()
                                    .equals("1")) {
                                mRootView.showRegisterInfo(response.getData());
                            } else {

                                mRootView.showErrorInfo("error_unregister", "用户还未注册，请先注册");
                            }
                        } else {
                            mRootView.showErrorInfo("error_card_number", "用户编号不存在");
                        }
                    }
                }, throwable -> {
                    mRootView.showMessage("网络错误");
                });

    }



    @SuppressLint("CheckResult")
    public void sendVerifyCode(String phone, String message) {
        mModel.sendMessage(phone, message)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(response -> {
                    if (response.isSuccess()) {

                        mRootView.showMessage("发送成功！");

                    }

                }, throwable -> {
                    mRootView.showMessage("网络错误");
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {}
}
