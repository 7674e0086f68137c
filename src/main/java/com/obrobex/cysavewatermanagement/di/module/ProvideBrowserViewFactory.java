/*
 * Dagger factory exposing the view stored in BrowserModule; each get returns that same object and
 * throws NullPointerException if the module holds a null view, so the fault surfaces at injection.
 */
package com.obrobex.cysavewatermanagement.di.module;

import com.obrobex.cysavewatermanagement.contract.mvp.BrowserContractView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBrowserViewFactory implements Factory<BrowserContractView> {
  private final BrowserModule module;

  public ProvideBrowserViewFactory(BrowserModule module) {
    this.module = module;
  }

  @Override
  public BrowserContractView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideBrowserViewFactory create(BrowserModule module) {
    return new ProvideBrowserViewFactory(module);
  }
}
