package com.obrobex.cysavewatermanagement.di.module;

import com.obrobex.cysavewatermanagement.contract.mvp.ForgetPasswordContractModel;
import com.obrobex.cysavewatermanagement.contract.mvp.ForgetPasswordContractView;
import com.obrobex.cysavewatermanagement.mvp.model.ForgetPasswordModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Supplies the forget-password screen's view, model and permissions.
 */
public class ForgetPasswordModule {

    private ForgetPasswordContractView view;

    public ForgetPasswordModule(ForgetPasswordContractView view) {
        this.view = view;
    }

    ForgetPasswordContractView getView() {
        return this.view;
    }
    /**
     * Returns its argument unchanged, letting consumers depend on ForgetPasswordContractModel rather than the
     * concrete model.
     */
    ForgetPasswordContractModel provideForgetPasswordModel(ForgetPasswordModel model){
        return model;
    }
    /**
     * A new RxPermissions per call; requires a non-null view.
     */
    RxPermissions provideRxPermissions(){
        return new RxPermissions(view.getActivity());
    }
}
