/*
 * Holds one view reference behind all bindings: the permissions and web view builders read its
 * getActivity() result and create new objects per call, while getView and provideSubBrowserModel
 * return what they hold or receive.
 */
package com.obrobex.cysavewatermanagement.di.module;

import com.obrobex.cysavewatermanagement.contract.mvp.SubBrowserContractView;
import com.obrobex.cysavewatermanagement.contract.mvp.SubBrowserContractModel;
import com.obrobex.cysavewatermanagement.mvp.model.SubBrowserModel;
import com.obrobex.cysavewatermanagement.widget.X5WebView.X5WebView;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Supplies the sub-browser screen's view, model, permissions and web view.
 */
public class SubBrowserModule {
    private SubBrowserContractView view;

    public SubBrowserModule(SubBrowserContractView view) {
        this.view = view;
    }
    RxPermissions provideRxPermissions(){
        return new RxPermissions(view.getActivity());
    }

    SubBrowserContractView getView() {
        return this.view;
    }
    X5WebView provideX5WebView(){
        return new X5WebView(view.getActivity(),null);
    }

    /**
     * Returning the argument unchanged lets the component resolve the contract type and the
     * concrete model to one object.
     */
    SubBrowserContractModel provideSubBrowserModel(SubBrowserModel model){
        return model;
    }
}
