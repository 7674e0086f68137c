package com.obrobex.cysavewatermanagement.di.module;

import com.obrobex.cysavewatermanagement.contract.mvp.InitAdvContractView;
import com.obrobex.cysavewatermanagement.contract.mvp.InitAdvContractModel;
import com.obrobex.cysavewatermanagement.mvp.model.InitAdvModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Supplies the start-up advert screen's view, model and permissions.
 */
public class InitAdvModule {
    private InitAdvContractView view;

    public InitAdvModule(InitAdvContractView view) {
        this.view = view;
    }


    InitAdvContractView getView() {
        return this.view;
    }

    /**
     * Exposes InitAdvModel as InitAdvContractModel by returning the same object.
     */
    InitAdvContractModel provideInitAdvModel(InitAdvModel model){
        return model;
    }

    /**
     * A new RxPermissions per call; a null view throws NullPointerException.
     */
    RxPermissions provideRxPermissions(){
        return new RxPermissions(view.getActivity());
    }
}
