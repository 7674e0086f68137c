package com.obrobex.cysavewatermanagement.di.module;

import com.obrobex.cysavewatermanagement.contract.mvp.BrowserContractModel;
import com.obrobex.cysavewatermanagement.mvp.model.BrowserModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideBrowserFactory implements Factory<BrowserContractModel> {
  private final BrowserModule module;

  private final Provider<BrowserModel> modelProvider;

  public ProvideBrowserFactory(BrowserModule module, Provider<BrowserModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Fetches BrowserModel from its provider and lets the module return it as BrowserContractModel unchanged,
   * so the null check only fails if that provider yields null.
   */
  @Override
  public BrowserContractModel get() {
    return Preconditions.checkNotNull(
        module.provideBrowserModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideBrowserFactory create(
      BrowserModule module, Provider<BrowserModel> modelProvider) {
    return new ProvideBrowserFactory(module, modelProvider);
  }
}
