package com.obrobex.cysavewatermanagement.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped: each get asks the start-page module again and returns what it yields; a null result
 * throws NullPointerException.
 */
public final class ProvideAppPermissionsFactory implements Factory<RxPermissions> {
  private final StartPageModule appModule;

  public ProvideAppPermissionsFactory(StartPageModule appModule) {
    this.appModule = appModule;
  }

  @Override
  public RxPermissions get() {
    return Preconditions.checkNotNull(
        appModule.provideRxPermissions(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideAppPermissionsFactory create(StartPageModule appModule) {
    return new ProvideAppPermissionsFactory(appModule);
  }
}
