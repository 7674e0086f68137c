/*
 * Builds LoginPersenter objects for Dagger. The constructor only keeps the two providers, and each
 * get() resolves the model and view and then constructs a new presenter, so repeated calls yield
 * distinct presenters.
 */
package com.obrobex.cysavewatermanagement.mvp.presenter;

import com.obrobex.cysavewatermanagement.contract.mvp.LoginContractModel;
import com.obrobex.cysavewatermanagement.contract.mvp.LoginContractView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPersenterFactory implements Factory<LoginPersenter> {
  private final Provider<LoginContractModel> modelProvider;

  private final Provider<LoginContractView> viewProvider;

  public LoginPersenterFactory(
      Provider<LoginContractModel> modelProvider, Provider<LoginContractView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public LoginPersenter get() {
    return new LoginPersenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor. The providers are stored without
   * being checked.
   */
  public static LoginPersenterFactory create(
      Provider<LoginContractModel> modelProvider, Provider<LoginContractView> viewProvider) {
    return new LoginPersenterFactory(modelProvider, viewProvider);
  }
}
