package com.obrobex.cysavewatermanagement.di.module;

import com.obrobex.cysavewatermanagement.contract.mvp.RegisterModel2;
import com.obrobex.cysavewatermanagement.contract.mvp.RegisterView;
import com.obrobex.cysavewatermanagement.mvp.model.ForgetPasswordModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Supplies the forget-password screen's view, model and permissions.
 */
public class ForgetPasswordModule {

    private RegisterView view;

    public ForgetPasswordModule(RegisterView view) {
        this.view = view;
    }

    RegisterView getView() {
        return this.view;
    }
    /**
     * Returns its argument unchanged, letting consumers depend on RegisterModel2 rather than the
     * concrete model.
     */
    RegisterModel2 provideForgetPasswordModel(ForgetPasswordModel model){
        return model;
    }
    /**
     * A new RxPermissions per call; requires a non-null view.
     */
    RxPermissions provideRxPermissions(){
        return new RxPermissions(view.getActivity());
    }
}
