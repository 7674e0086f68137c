package com.obrobex.cysavewatermanagement.di.module;

import com.obrobex.cysavewatermanagement.contract.mvp.LoginContractView;
import com.obrobex.cysavewatermanagement.contract.mvp.LoginContractModel;
import com.obrobex.cysavewatermanagement.mvp.model.LoginModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Supplies the login screen's view, model and permissions.
 */
public class LoginModule {

    private LoginContractView view;

    public LoginModule(LoginContractView view) {
        this.view = view;
    }

    LoginContractView getView() {
        return this.view;
    }

    /**
     * Returns the concrete model unchanged, typed as LoginContractModel.
     */
    LoginContractModel provideLoginModel(LoginModel model){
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
