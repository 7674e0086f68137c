package com.obrobex.cysavewatermanagement.mvp.presenter;

import com.obrobex.cysavewatermanagement.contract.mvp.StubModel;
import com.obrobex.cysavewatermanagement.contract.mvp.ActivityPageView;

import d.c.b_2;

import e.a.a_2;

/**
 * Builds a SubBrowserPersenter from the stored model and view sources.
 */
public final class SubBrowserPersenterFactory implements b_2<SubBrowserPersenter> {
  private final a_2<StubModel> modelProvider;

  private final a_2<ActivityPageView> viewProvider;

  public SubBrowserPersenterFactory(
      a_2<StubModel> modelProvider, a_2<ActivityPageView> viewProvider) {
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
      a_2<StubModel> modelProvider, a_2<ActivityPageView> viewProvider) {
    return new SubBrowserPersenterFactory(modelProvider, viewProvider);
  }
}
