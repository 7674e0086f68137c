package com.obrobex.cysavewatermanagement.di.module;

import com.obrobex.cysavewatermanagement.contract.mvp.ActivityScreenView;
import com.obrobex.cysavewatermanagement.contract.mvp.PlaceholderModel;
import com.obrobex.cysavewatermanagement.mvp.model.StartPageModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class StartPageModule {
    private ActivityScreenView view;

    public StartPageModule(ActivityScreenView view) {
        this.view = view;
    }

    RxPermissions provideRxPermissions() {
        return new RxPermissions(this.view.getActivity());
    }

    ActivityScreenView getView() {
        return this.view;
    }

    PlaceholderModel provideStartPageModel(StartPageModel startPageModel) {
        return startPageModel;
    }
}
