package com.obrobex.cysavewatermanagement.mvp.presenter;

import com.obrobex.cysavewatermanagement.contract.mvp.EmptyModel;
import com.obrobex.cysavewatermanagement.contract.mvp.ActivityView;

import d.c.b_2;

import e.a.a_2;

/**
 * Builds an InitAdvPersenter from the stored model and view sources.
 */
public final class InitAdvPersenterFactory implements b_2<InitAdvPersenter> {
  private final a_2<EmptyModel> modelProvider;

  private final a_2<ActivityView> viewProvider;

  public InitAdvPersenterFactory(
      a_2<EmptyModel> modelProvider, a_2<ActivityView> viewProvider) {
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
      a_2<EmptyModel> modelProvider, a_2<ActivityView> viewProvider) {
    return new InitAdvPersenterFactory(modelProvider, viewProvider);
  }
}
