/*
 * View contract for the browser screen, exposing its host activity, an RxPermissions instance for
 * runtime permission requests, and a hook to refresh tips.
 */
package com.obrobex.cysavewatermanagement.contract.mvp;

import android.support.v7.app.AppCompatActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

public interface BrowserContractView extends com.jess.arms.mvp.IView {
    AppCompatActivity getActivity();

    RxPermissions getRxPermissions();

    void updateTips();
}
