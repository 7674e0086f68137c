/*
 * Dagger factory over ForgetPasswordModule's permissions method: each get creates a new
 * RxPermissions from the view's activity. The null check never trips on a new object; a null view
 * throws NullPointerException inside the module instead.
 */
package com.obrobex.cysavewatermanagement.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideForgetPasswordPermissionsFactory implements Factory<RxPermissions> {
  private final ForgetPasswordModule module;

  public ProvideForgetPasswordPermissionsFactory(ForgetPasswordModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return Preconditions.checkNotNull(
        module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideForgetPasswordPermissionsFactory create(ForgetPasswordModule module) {
    return new ProvideForgetPasswordPermissionsFactory(module);
  }
}
