/*
 * Supplies the register view stored in RegisterModule, so every get returns that same view object.
 */
package com.obrobex.cysavewatermanagement.di.module;

import com.obrobex.cysavewatermanagement.contract.mvp.RegisterContractView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterViewProvideFactory implements Factory<RegisterContractView> {
  private final RegisterModule module;

  public RegisterViewProvideFactory(RegisterModule module) {
    this.module = module;
  }

  @Override
  public RegisterContractView get() {
    // A module created with a null view makes this throw a NullPointerException instead of
    // injecting null.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegisterViewProvideFactory create(RegisterModule module) {
    return new RegisterViewProvideFactory(module);
  }
}
