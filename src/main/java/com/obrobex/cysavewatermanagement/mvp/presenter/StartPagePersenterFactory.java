package com.obrobex.cysavewatermanagement.mvp.presenter;

import com.obrobex.cysavewatermanagement.contract.mvp.PlaceholderModel;
import com.obrobex.cysavewatermanagement.contract.mvp.ActivityScreenView;

import d.c.b_2;

import e.a.a_2;

/**
 * Builds a StartPagePersenter from the stored model and view sources.
 */
public final class StartPagePersenterFactory implements b_2<StartPagePersenter> {
  private final a_2<PlaceholderModel> modelProvider;

  private final a_2<ActivityScreenView> viewProvider;

  public StartPagePersenterFactory(
      a_2<PlaceholderModel> modelProvider, a_2<ActivityScreenView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public StartPagePersenter get() {
    // Each call creates a new presenter and fetches model and view at that moment, not when the
    // factory was built.
    return new StartPagePersenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Same as the constructor; arguments go in model, view order.
   */
  public static StartPagePersenterFactory create(
      a_2<PlaceholderModel> modelProvider, a_2<ActivityScreenView> viewProvider) {
    return new StartPagePersenterFactory(modelProvider, viewProvider);
  }
}
