/*
 * Binds a start-page model and view to BasePresenter and adds no behaviour of its own. It makes no
 * model calls, and its lifecycle hooks are either empty or only pass through to the base class.
 */
package com.obrobex.cysavewatermanagement.mvp.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.obrobex.cysavewatermanagement.contract.mvp.StartPageContractModel;
import com.obrobex.cysavewatermanagement.contract.mvp.StartPageContractView;

/**
 * ================================================
 * 显示启动页
 * ================================================
 */
public class StartPagePersenter extends BasePresenter<StartPageContractModel, StartPageContractView> {
    public StartPagePersenter(StartPageContractModel model, StartPageContractView rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {}
}
