/*
 * Supplies ForgetPasswordPersenter instances to Dagger through its Factory interface. Each get()
 * call reads one model and one view from the stored providers, in that order, and passes them to a
 * new presenter. Whether those values are shared depends on how the providers are scoped.
 */
package com.obrobex.cysavewatermanagement.mvp.presenter;

import com.obrobex.cysavewatermanagement.contract.mvp.ForgetPasswordContractModel;
import com.obrobex.cysavewatermanagement.contract.mvp.ForgetPasswordContractView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPasswordPersenterFactory implements Factory<ForgetPasswordPersenter> {
  private final Provider<ForgetPasswordContractModel> modelProvider;

  private final Provider<ForgetPasswordContractView> viewProvider;

  public ForgetPasswordPersenterFactory(
      Provider<ForgetPasswordContractModel> modelProvider, Provider<ForgetPasswordContractView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ForgetPasswordPersenter get() {
    // The argument order must match the presenter constructor: model first, view second.
    return new ForgetPasswordPersenter(modelProvider.get(), viewProvider.get());
  }

  public static ForgetPasswordPersenterFactory create(
      Provider<ForgetPasswordContractModel> modelProvider, Provider<ForgetPasswordContractView> viewProvider) {
    return new ForgetPasswordPersenterFactory(modelProvider, viewProvider);
  }
}
