/*
 * Does for the register screen what QueryModule does for the query screen. It keeps the view
 * passed to the constructor and hands out that view, a RxPermissions tied to its activity, and the
 * RegisterModel typed as its contract interface.
 */
package com.obrobex.cysavewatermanagement.di.module;

import com.obrobex.cysavewatermanagement.contract.mvp.RegisterContractView;
import com.obrobex.cysavewatermanagement.contract.mvp.RegisterContractModel;
import com.obrobex.cysavewatermanagement.mvp.model.RegisterModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class RegisterModule {
    private RegisterContractView view;

    public RegisterModule(RegisterContractView view) {
        this.view = view;
    }

    RegisterContractView getView() {
        return this.view;
    }

    RxPermissions provideRxPermissions() {
        return new RxPermissions(view.getActivity());
    }

    /**
     * Returns the injected RegisterModel unchanged; only its declared type changes, to the
     * contract interface.
     */
    RegisterContractModel provideRegisterModel(RegisterModel registerModel) {
        return registerModel;
    }
}
