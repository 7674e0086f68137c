package com.obrobex.cysavewatermanagement.contract.mvp;

import android.support.v7.app.AppCompatActivity;

import com.obrobex.cysavewatermanagement.mvp.model.entity.RegisterInfo;

public interface ForgetPasswordContractView extends com.jess.arms.mvp.IView {
    void showRegisterInfo(RegisterInfo obj);

    AppCompatActivity getActivity();

    /**
     * Errors arrive as a tag plus a message, unlike the single-argument QueryContractView.
     */
    void showErrorInfo(String tag, String errorInfo);

    void removeMessage();
}
