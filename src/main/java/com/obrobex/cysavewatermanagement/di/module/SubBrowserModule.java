package com.obrobex.cysavewatermanagement.di.module;

import com.obrobex.cysavewatermanagement.contract.mvp.ActivityPageView;
import com.obrobex.cysavewatermanagement.contract.mvp.StubModel;
import com.obrobex.cysavewatermanagement.mvp.model.SubBrowserModel;
import com.obrobex.cysavewatermanagement.widget.X5WebView.X5WebView;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Supplies the sub-browser screen's view, model, permissions and web view.
 */
public class SubBrowserModule {
    private ActivityPageView view;

    public SubBrowserModule(ActivityPageView view) {
        this.view = view;
    }
    /**
     * New RxPermissions on every call, tied to the view's activity; a null view throws here.
     */
    RxPermissions provideRxPermissions(){
        return new RxPermissions(view.getActivity());
    }

    ActivityPageView getView() {
        return this.view;
    }
    /**
     * New web view per call; DaggerSubBrowserComponent memoises it per component.
     */
    X5WebView provideX5WebView(){
        return new X5WebView(view.getActivity(),null);
    }

    StubModel provideSubBrowserModel(SubBrowserModel model){
        return model;
    }
}
