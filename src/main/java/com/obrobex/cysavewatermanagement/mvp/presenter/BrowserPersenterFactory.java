package com.obrobex.cysavewatermanagement.mvp.presenter;

import com.obrobex.cysavewatermanagement.contract.mvp.UpdateModel;
import com.obrobex.cysavewatermanagement.contract.mvp.UpdateView;

import d.c.b_2;

import e.a.a_2;

/**
 * Builds a BrowserPersenter from the stored model and view sources.
 */
public final class BrowserPersenterFactory implements b_2<BrowserPersenter> {
  private final a_2<UpdateModel> modelProvider;

  private final a_2<UpdateView> viewProvider;

  public BrowserPersenterFactory(
      a_2<UpdateModel> modelProvider, a_2<UpdateView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BrowserPersenter get() {
    // Each call returns a new presenter; model and view are fetched at call time.
    return new BrowserPersenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Same as the constructor; arguments go in model, view order.
   */
  public static BrowserPersenterFactory create(
      a_2<UpdateModel> modelProvider, a_2<UpdateView> viewProvider) {
    return new BrowserPersenterFactory(modelProvider, viewProvider);
  }
}
