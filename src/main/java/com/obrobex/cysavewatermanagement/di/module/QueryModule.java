package com.obrobex.cysavewatermanagement.di.module;

import com.obrobex.cysavewatermanagement.contract.mvp.ErrorView;
import com.obrobex.cysavewatermanagement.contract.mvp.RegisterInfoModel;
import com.obrobex.cysavewatermanagement.mvp.model.QueryModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class QueryModule {
    private ErrorView view;

    public QueryModule(ErrorView view) {
        this.view = view;
    }

    ErrorView getView() {
        return this.view;
    }

    RxPermissions provideRxPermissions() {
        return new RxPermissions(view.getActivity());
    }

    RegisterInfoModel provideQueryModel(QueryModel queryModel) {
        return queryModel;
    }
}
