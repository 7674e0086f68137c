/*
 * View contract whose only addition to IView is the host AppCompatActivity.
 */
package com.obrobex.cysavewatermanagement.contract.mvp;

import android.support.v7.app.AppCompatActivity;

public interface LoginContractView extends com.jess.arms.mvp.IView {
    AppCompatActivity getActivity();
}
