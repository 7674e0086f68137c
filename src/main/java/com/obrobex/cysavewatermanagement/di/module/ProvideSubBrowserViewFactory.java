/*
 * Dagger factory returning the view held by SubBrowserModule; DaggerSubBrowserComponent memoizes
 * it and passes it to the presenter. A null view throws NullPointerException at the first get, not
 * later inside the presenter.
 */
package com.obrobex.cysavewatermanagement.di.module;

import com.obrobex.cysavewatermanagement.contract.mvp.SubBrowserContractView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSubBrowserViewFactory implements Factory<SubBrowserContractView> {
  private final SubBrowserModule module;

  public ProvideSubBrowserViewFactory(SubBrowserModule module) {
    this.module = module;
  }

  @Override
  public SubBrowserContractView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideSubBrowserViewFactory create(SubBrowserModule module) {
    return new ProvideSubBrowserViewFactory(module);
  }
}
