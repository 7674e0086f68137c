/*
 * Supplies RxPermissions for the query screen through QueryModule, receiving a newly built
 * instance on each get.
 */
package com.obrobex.cysavewatermanagement.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RxPermissionsProvideFactory implements Factory<RxPermissions> {
  private final QueryModule module;

  public RxPermissionsProvideFactory(QueryModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    // Throws a NullPointerException with the given message if the module hands back null.
    return Preconditions.checkNotNull(
        module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RxPermissionsProvideFactory create(QueryModule module) {
    return new RxPermissionsProvideFactory(module);
  }
}
