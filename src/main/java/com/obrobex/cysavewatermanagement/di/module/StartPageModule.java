/*
 * Applies the same module pattern to the start page. It stores the view given at construction and
 * hands out that view, a new RxPermissions built from its activity on each call, and the
 * StartPageModel passed in, typed as its contract.
 */
package com.obrobex.cysavewatermanagement.di.module;

import com.obrobex.cysavewatermanagement.contract.mvp.StartPageContractView;
import com.obrobex.cysavewatermanagement.contract.mvp.StartPageContractModel;
import com.obrobex.cysavewatermanagement.mvp.model.StartPageModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class StartPageModule {
    private StartPageContractView view;

    public StartPageModule(StartPageContractView view) {
        this.view = view;
    }

    RxPermissions provideRxPermissions() {
        // The activity is read from the view when this is called, not when the module is
        // constructed.
        return new RxPermissions(this.view.getActivity());
    }

    StartPageContractView getView() {
        return this.view;
    }

    StartPageContractModel provideStartPageModel(StartPageModel startPageModel) {
        return startPageModel;
    }
}
