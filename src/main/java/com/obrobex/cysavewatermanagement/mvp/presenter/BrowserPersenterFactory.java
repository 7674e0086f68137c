package com.obrobex.cysavewatermanagement.mvp.presenter;

import com.obrobex.cysavewatermanagement.contract.mvp.UpdateModel;
import com.obrobex.cysavewatermanagement.contract.mvp.UpdateView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a BrowserPersenter from the stored model and view sources.
 */
public final class BrowserPersenterFactory implements Factory<BrowserPersenter> {
  private final Provider<UpdateModel> modelProvider;

  private final Provider<UpdateView> viewProvider;

  public BrowserPersenterFactory(
      Provider<UpdateModel> modelProvider, Provider<UpdateView> viewProvider) {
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
      Provider<UpdateModel> modelProvider, Provider<UpdateView> viewProvider) {
    return new BrowserPersenterFactory(modelProvider, viewProvider);
  }
}
