package com.obrobex.cysavewatermanagement.di.module;

import com.obrobex.cysavewatermanagement.contract.mvp.ActivityView;
import com.obrobex.cysavewatermanagement.contract.mvp.EmptyModel;
import com.obrobex.cysavewatermanagement.mvp.model.InitAdvModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Supplies the start-up advert screen's view, model and permissions.
 */
public class InitAdvModule {
    private ActivityView view;

    public InitAdvModule(ActivityView view) {
        this.view = view;
    }


    ActivityView getView() {
        return this.view;
    }

    /**
     * Exposes InitAdvModel as EmptyModel by returning the same object.
     */
    EmptyModel provideInitAdvModel(InitAdvModel model){
        return model;
    }

    /**
     * A new RxPermissions per call; a null view throws NullPointerException.
     */
    RxPermissions provideRxPermissions(){
        return new RxPermissions(view.getActivity());
    }
}
