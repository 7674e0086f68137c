/*
 * Dagger factory over StartPageModule's permissions method: every get produces a new
 * RxPermissions, so caching needs DoubleCheck. Since the module constructs the object, the null
 * check cannot fail; a null view throws earlier.
 */
package com.obrobex.cysavewatermanagement.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStartPagePermissionsFactory implements Factory<RxPermissions> {
  private final StartPageModule module;

  public ProvideStartPagePermissionsFactory(StartPageModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return Preconditions.checkNotNull(
        module.provideRxPermissions(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideStartPagePermissionsFactory create(StartPageModule module) {
    return new ProvideStartPagePermissionsFactory(module);
  }
}
