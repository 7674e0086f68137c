/*
 * Dagger factory over LoginModule's permissions method: each get creates a new RxPermissions from
 * the view's activity, so caching needs DoubleCheck. The null check cannot fail on a freshly
 * constructed object.
 */
package com.obrobex.cysavewatermanagement.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLoginPermissionsFactory implements Factory<RxPermissions> {
  private final LoginModule module;

  public ProvideLoginPermissionsFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return Preconditions.checkNotNull(
        module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideLoginPermissionsFactory create(LoginModule module) {
    return new ProvideLoginPermissionsFactory(module);
  }
}
