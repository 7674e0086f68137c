package com.obrobex.cysavewatermanagement.mvp.presenter;

import com.obrobex.cysavewatermanagement.contract.mvp.EmptyModel;
import com.obrobex.cysavewatermanagement.contract.mvp.ActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an InitAdvPersenter from the stored model and view sources.
 */
public final class InitAdvPersenterFactory implements Factory<InitAdvPersenter> {
  private final Provider<EmptyModel> modelProvider;

  private final Provider<ActivityView> viewProvider;

  public InitAdvPersenterFactory(
      Provider<EmptyModel> modelProvider, Provider<ActivityView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public InitAdvPersenter get() {
    // Each call returns a new presenter; model and view are fetched at call time, not at
    // construction.
    return new InitAdvPersenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Same as the constructor; arguments go in model, view order.
   */
  public static InitAdvPersenterFactory create(
      Provider<EmptyModel> modelProvider, Provider<ActivityView> viewProvider) {
    return new InitAdvPersenterFactory(modelProvider, viewProvider);
  }
}
