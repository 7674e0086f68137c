package com.obrobex.cysavewatermanagement.mvp.presenter;

import com.obrobex.cysavewatermanagement.contract.mvp.LoginModel2;
import com.obrobex.cysavewatermanagement.contract.mvp.ActivityHostView;

import d.c.b_2;

import e.a.a_2;

/**
 * Builds a LoginPersenter from the stored model and view sources.
 */
public final class LoginPersenterFactory implements b_2<LoginPersenter> {
  private final a_2<LoginModel2> modelProvider;

  private final a_2<ActivityHostView> viewProvider;

  public LoginPersenterFactory(
      a_2<LoginModel2> modelProvider, a_2<ActivityHostView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public LoginPersenter get() {
    // Each call returns a new presenter; model and view are fetched at call time, not at
    // construction.
    return new LoginPersenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Same as the constructor; arguments go in model, view order.
   */
  public static LoginPersenterFactory create(
      a_2<LoginModel2> modelProvider, a_2<ActivityHostView> viewProvider) {
    return new LoginPersenterFactory(modelProvider, viewProvider);
  }
}
