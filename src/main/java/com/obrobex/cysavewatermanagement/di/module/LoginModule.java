package com.obrobex.cysavewatermanagement.di.module;

import com.obrobex.cysavewatermanagement.contract.mvp.ActivityHostView;
import com.obrobex.cysavewatermanagement.contract.mvp.LoginModel2;
import com.obrobex.cysavewatermanagement.mvp.model.LoginModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Supplies the login screen's view, model and permissions.
 */
public class LoginModule {

    private ActivityHostView view;

    public LoginModule(ActivityHostView view) {
        this.view = view;
    }

    ActivityHostView getView() {
        return this.view;
    }

    /**
     * Returns the concrete model unchanged, typed as LoginModel2.
     */
    LoginModel2 provideLoginModel(LoginModel model){
        return model;
    }

    /**
     * Builds a new RxPermissions on every call, bound to the view's activity; needs a non-null
     * view.
     */
    RxPermissions provideRxPermissions(){
        return new RxPermissions(view.getActivity());
    }
}
