/*
 * Produces the register contract model. Each get pulls a RegisterModel from the provider, lets
 * RegisterModule.provideRegisterModel return it as the contract type, and rejects a null result.
 * The static create method only wraps the constructor.
 */
package com.obrobex.cysavewatermanagement.di.module;

import com.obrobex.cysavewatermanagement.contract.mvp.RegisterContractModel;
import com.obrobex.cysavewatermanagement.mvp.model.RegisterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterProvideFactory implements Factory<RegisterContractModel> {
  private final RegisterModule module;

  private final Provider<RegisterModel> modelProvider;

  public RegisterProvideFactory(RegisterModule module, Provider<RegisterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RegisterContractModel get() {
    // A null from the module ends in a NullPointerException carrying this message, so null is
    // never injected.
    return Preconditions.checkNotNull(
        module.provideRegisterModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegisterProvideFactory create(
      RegisterModule module, Provider<RegisterModel> modelProvider) {
    return new RegisterProvideFactory(module, modelProvider);
  }
}
