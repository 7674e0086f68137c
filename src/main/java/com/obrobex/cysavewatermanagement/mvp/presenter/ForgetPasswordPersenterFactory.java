package com.obrobex.cysavewatermanagement.mvp.presenter;

import com.obrobex.cysavewatermanagement.contract.mvp.RegisterModel2;
import com.obrobex.cysavewatermanagement.contract.mvp.RegisterView;

import d.c.b_2;

import e.a.a_2;

/**
 * Builds a ForgetPasswordPersenter from the stored model and view sources.
 */
public final class ForgetPasswordPersenterFactory implements b_2<ForgetPasswordPersenter> {
  private final a_2<RegisterModel2> modelProvider;

  private final a_2<RegisterView> viewProvider;

  public ForgetPasswordPersenterFactory(
      a_2<RegisterModel2> modelProvider, a_2<RegisterView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ForgetPasswordPersenter get() {
    // Each call creates a new presenter and fetches model and view at that moment, not when the
    // factory was built.
    return new ForgetPasswordPersenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Same as the constructor; arguments go in model, view order.
   */
  public static ForgetPasswordPersenterFactory create(
      a_2<RegisterModel2> modelProvider, a_2<RegisterView> viewProvider) {
    return new ForgetPasswordPersenterFactory(modelProvider, viewProvider);
  }
}
