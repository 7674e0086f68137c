/*
 * RxPermissions and X5WebView are built anew on every call from the view's getActivity() result,
 * while getView and provideBrowserModel return what they hold or receive unchanged.
 */
package com.obrobex.cysavewatermanagement.di.module;

import com.obrobex.cysavewatermanagement.contract.mvp.BrowserContractModel;
import com.obrobex.cysavewatermanagement.contract.mvp.BrowserContractView;
import com.obrobex.cysavewatermanagement.mvp.model.BrowserModel;
import com.obrobex.cysavewatermanagement.widget.X5WebView.X5WebView;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Supplies the browser screen's view, model, permissions and web view.
 */
public class BrowserModule {
    /**
     * Read by both builders below, so a null view makes them throw NullPointerException.
     */
    private BrowserContractView view;

    public BrowserModule(BrowserContractView view) {
        this.view = view;
    }

    BrowserContractView getView() {
        return this.view;
    }
    RxPermissions provideRxPermissions(){
        return new RxPermissions(view.getActivity());
    }
    X5WebView provideX5WebView(){
        return new X5WebView(view.getActivity(),null);
    }

    BrowserContractModel provideBrowserModel(BrowserModel model){
        return model;
    }
}
