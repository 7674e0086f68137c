/*
 * Dagger factory that lets components bind InitAdvContractView to the view stored in
 * InitAdvModule; create and the public constructor are equivalent, and every get returns that one
 * stored object rather than a new one.
 */
package com.obrobex.cysavewatermanagement.di.module;

import com.obrobex.cysavewatermanagement.contract.mvp.InitAdvContractView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideInitAdvViewFactory implements Factory<InitAdvContractView> {
  private final InitAdvModule module;

  public ProvideInitAdvViewFactory(InitAdvModule module) {
    this.module = module;
  }

  /**
   * Returns the module's InitAdvContractView as is; constructing the module with null makes this throw
   * NullPointerException.
   */
  @Override
  public InitAdvContractView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideInitAdvViewFactory create(InitAdvModule module) {
    return new ProvideInitAdvViewFactory(module);
  }
}
