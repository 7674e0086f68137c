/*
 * Supplies RxPermissions for the register screen by delegating to RegisterModule. The module
 * builds a fresh instance per call, so each get returns a new object.
 */
package com.obrobex.cysavewatermanagement.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterRxPermissionsProvideFactory implements Factory<RxPermissions> {
  private final RegisterModule module;

  public RegisterRxPermissionsProvideFactory(RegisterModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegisterRxPermissionsProvideFactory create(RegisterModule module) {
    return new RegisterRxPermissionsProvideFactory(module);
  }
}
