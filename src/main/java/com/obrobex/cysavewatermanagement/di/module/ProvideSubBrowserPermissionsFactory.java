/*
 * Dagger factory for SubBrowserModule's RxPermissions: each get creates a new one, but
 * DaggerSubBrowserComponent wraps this in DoubleCheck, so the activity gets one instance per
 * component. The null check cannot fail on a new object.
 */
package com.obrobex.cysavewatermanagement.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSubBrowserPermissionsFactory implements Factory<RxPermissions> {
  private final SubBrowserModule module;

  public ProvideSubBrowserPermissionsFactory(SubBrowserModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return Preconditions.checkNotNull(
        module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideSubBrowserPermissionsFactory create(SubBrowserModule module) {
    return new ProvideSubBrowserPermissionsFactory(module);
  }
}
