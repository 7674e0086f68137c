/*
 * Holds the query screen's view and hands out what the query factories need: the view itself, a
 * permissions helper bound to that view's activity, and the query model exposed through its
 * contract type.
 */
package com.obrobex.cysavewatermanagement.di.module;

import com.obrobex.cysavewatermanagement.contract.mvp.QueryContractView;
import com.obrobex.cysavewatermanagement.contract.mvp.QueryContractModel;
import com.obrobex.cysavewatermanagement.mvp.model.QueryModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class QueryModule {
    private QueryContractView view;

    public QueryModule(QueryContractView view) {
        this.view = view;
    }

    QueryContractView getView() {
        return this.view;
    }

    RxPermissions provideRxPermissions() {
        // A new RxPermissions is created on every call, from whichever activity the view reports
        // at that moment.
        return new RxPermissions(view.getActivity());
    }

    QueryContractModel provideQueryModel(QueryModel queryModel) {
        return queryModel;
    }
}
