/*
 * Dagger Factory for RegisterPersenter. It stores the model and view providers, and on each get()
 * it takes one value from each and returns a newly built presenter. Any sharing of model or view
 * is left to how those providers are scoped.
 */
package com.obrobex.cysavewatermanagement.mvp.presenter;

import com.obrobex.cysavewatermanagement.contract.mvp.RegisterContractModel;
import com.obrobex.cysavewatermanagement.contract.mvp.RegisterContractView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPersenterFactory implements Factory<RegisterPersenter> {
  private final Provider<RegisterContractModel> modelProvider;

  private final Provider<RegisterContractView> viewProvider;

  public RegisterPersenterFactory(
      Provider<RegisterContractModel> modelProvider, Provider<RegisterContractView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public RegisterPersenter get() {
    return new RegisterPersenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static shortcut with the same effect as the constructor.
   */
  public static RegisterPersenterFactory create(
      Provider<RegisterContractModel> modelProvider, Provider<RegisterContractView> viewProvider) {
    return new RegisterPersenterFactory(modelProvider, viewProvider);
  }
}
