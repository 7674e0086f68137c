/*
 * Passes its model and view to BasePresenter and adds nothing else: it makes no requests,
 * onDestroy only calls the base class, and the creation hook is empty.
 */
package com.obrobex.cysavewatermanagement.mvp.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.obrobex.cysavewatermanagement.contract.mvp.InitAdvContractView;
import com.obrobex.cysavewatermanagement.contract.mvp.InitAdvContractModel;

public class InitAdvPersenter extends BasePresenter<InitAdvContractModel, InitAdvContractView> {

    public InitAdvPersenter(InitAdvContractModel model, InitAdvContractView rootview) {
        super(model, rootview);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Does nothing; it fires only if this presenter is registered as an observer of a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {}
}
