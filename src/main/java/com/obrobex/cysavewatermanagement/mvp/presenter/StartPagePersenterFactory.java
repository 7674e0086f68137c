package com.obrobex.cysavewatermanagement.mvp.presenter;

import com.obrobex.cysavewatermanagement.contract.mvp.PlaceholderModel;
import com.obrobex.cysavewatermanagement.contract.mvp.ActivityScreenView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a StartPagePersenter from the stored model and view sources.
 */
public final class StartPagePersenterFactory implements Factory<StartPagePersenter> {
  private final Provider<PlaceholderModel> modelProvider;

  private final Provider<ActivityScreenView> viewProvider;

  public StartPagePersenterFactory(
      Provider<PlaceholderModel> modelProvider, Provider<ActivityScreenView> viewProvider) {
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
      Provider<PlaceholderModel> modelProvider, Provider<ActivityScreenView> viewProvider) {
    return new StartPagePersenterFactory(modelProvider, viewProvider);
  }
}
