package com.obrobex.cysavewatermanagement.di.module;

import com.obrobex.cysavewatermanagement.contract.mvp.SubBrowserContractModel;
import com.obrobex.cysavewatermanagement.mvp.model.SubBrowserModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSubBrowserModelFactory implements Factory<SubBrowserContractModel> {
  private final SubBrowserModule module;

  private final Provider<SubBrowserModel> modelProvider;

  public ProvideSubBrowserModelFactory(
      SubBrowserModule module, Provider<SubBrowserModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Resolves SubBrowserModel first, then exposes it as SubBrowserContractModel; the component wraps both
   * providers in DoubleCheck, so this contract binding and the concrete model are one single
   * object.
   */
  @Override
  public SubBrowserContractModel get() {
    return Preconditions.checkNotNull(
        module.provideSubBrowserModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideSubBrowserModelFactory create(
      SubBrowserModule module, Provider<SubBrowserModel> modelProvider) {
    return new ProvideSubBrowserModelFactory(module, modelProvider);
  }
}
