package com.obrobex.cysavewatermanagement.mvp.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.obrobex.cysavewatermanagement.contract.mvp.ActivityView;
import com.obrobex.cysavewatermanagement.contract.mvp.EmptyModel;

public class InitAdvPersenter extends BasePresenter<EmptyModel, ActivityView> {

    public InitAdvPersenter(EmptyModel model, ActivityView rootview) {
        super(model, rootview);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {}
}
