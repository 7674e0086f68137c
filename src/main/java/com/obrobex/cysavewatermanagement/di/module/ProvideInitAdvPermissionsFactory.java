/*
 * Dagger factory over InitAdvModule's permissions method: every get yields a new RxPermissions, so
 * sharing needs DoubleCheck. A null view in the module fails with NullPointerException before the
 * null check is reached.
 */
package com.obrobex.cysavewatermanagement.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideInitAdvPermissionsFactory implements Factory<RxPermissions> {
  private final InitAdvModule module;

  public ProvideInitAdvPermissionsFactory(InitAdvModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return Preconditions.checkNotNull(
        module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideInitAdvPermissionsFactory create(InitAdvModule module) {
    return new ProvideInitAdvPermissionsFactory(module);
  }
}
