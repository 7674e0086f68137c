package com.obrobex.cysavewatermanagement.mvp.presenter;

import com.obrobex.cysavewatermanagement.contract.mvp.SubmitModel;
import com.obrobex.cysavewatermanagement.contract.mvp.ActivityLoaderView;

import d.c.b_2;

import e.a.a_2;

/**
 * Builds a RegisterPersenter from the stored model and view sources.
 */
public final class RegisterPersenterFactory implements b_2<RegisterPersenter> {
  private final a_2<SubmitModel> modelProvider;

  private final a_2<ActivityLoaderView> viewProvider;

  public RegisterPersenterFactory(
      a_2<SubmitModel> modelProvider, a_2<ActivityLoaderView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public RegisterPersenter get() {
    // Each call creates a new presenter and fetches model and view at that moment, not when the
    // factory was built.
    return new RegisterPersenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Same as the constructor; arguments go in model, view order.
   */
  public static RegisterPersenterFactory create(
      a_2<SubmitModel> modelProvider, a_2<ActivityLoaderView> viewProvider) {
    return new RegisterPersenterFactory(modelProvider, viewProvider);
  }
}
