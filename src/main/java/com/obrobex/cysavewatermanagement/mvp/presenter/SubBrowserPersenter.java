/*
 * Holds a sub-browser model and view for BasePresenter without adding behaviour. onDestroy only
 * delegates to the base class, and the ON_CREATE handler has an empty body.
 */
package com.obrobex.cysavewatermanagement.mvp.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.obrobex.cysavewatermanagement.contract.mvp.SubBrowserContractModel;
import com.obrobex.cysavewatermanagement.contract.mvp.SubBrowserContractView;

public class SubBrowserPersenter extends BasePresenter<SubBrowserContractModel, SubBrowserContractView> {
    public SubBrowserPersenter(SubBrowserContractModel model, SubBrowserContractView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {}
}
