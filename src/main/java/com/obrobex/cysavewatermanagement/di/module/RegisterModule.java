package com.obrobex.cysavewatermanagement.di.module;

import com.obrobex.cysavewatermanagement.contract.mvp.ActivityLoaderView;
import com.obrobex.cysavewatermanagement.contract.mvp.SubmitModel;
import com.obrobex.cysavewatermanagement.mvp.model.RegisterModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class RegisterModule {
    private ActivityLoaderView view;

    public RegisterModule(ActivityLoaderView view) {
        this.view = view;
    }

    ActivityLoaderView getView() {
        return this.view;
    }

    RxPermissions provideRxPermissions() {
        return new RxPermissions(view.getActivity());
    }

    SubmitModel provideRegisterModel(RegisterModel registerModel) {
        return registerModel;
    }
}
