package com.obrobex.cysavewatermanagement.mvp.presenter;

import com.obrobex.cysavewatermanagement.contract.mvp.StubModel;
import com.obrobex.cysavewatermanagement.contract.mvp.ActivityPageView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SubBrowserPersenter from the stored model and view sources.
 */
public final class SubBrowserPersenterFactory implements Factory<SubBrowserPersenter> {
  private final Provider<StubModel> modelProvider;

  private final Provider<ActivityPageView> viewProvider;

  public SubBrowserPersenterFactory(
      Provider<StubModel> modelProvider, Provider<ActivityPageView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SubBrowserPersenter get() {
    // Each call returns a new presenter; model and view are fetched at call time, not at
    // construction.
    return new SubBrowserPersenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Same as the constructor; arguments go in model, view order.
   */
  public static SubBrowserPersenterFactory create(
      Provider<StubModel> modelProvider, Provider<ActivityPageView> viewProvider) {
    return new SubBrowserPersenterFactory(modelProvider, viewProvider);
  }
}
