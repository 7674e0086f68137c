/*
 * Dagger factory over BrowserModule's permissions method: each get builds a new RxPermissions. The
 * module returns a freshly constructed object, so the null check cannot fail; a null view throws
 * NullPointerException inside the module instead.
 */
package com.obrobex.cysavewatermanagement.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBrowserPermissionsFactory implements Factory<RxPermissions> {
  private final BrowserModule module;

  public ProvideBrowserPermissionsFactory(BrowserModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return Preconditions.checkNotNull(
        module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideBrowserPermissionsFactory create(BrowserModule module) {
    return new ProvideBrowserPermissionsFactory(module);
  }
}
