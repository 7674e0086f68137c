package com.obrobex.cysavewatermanagement.contract.mvp;

import android.support.v7.app.AppCompatActivity;

public interface QueryContractView extends com.jess.arms.mvp.IView {
    /**
     * Takes only the message, without the tag that ForgetPasswordContractView.showErrorInfo needs.
     */
    void showErrorInfo(String info);

    AppCompatActivity getActivity();
}
