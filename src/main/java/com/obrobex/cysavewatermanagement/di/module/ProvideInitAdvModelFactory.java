package com.obrobex.cysavewatermanagement.di.module;

import com.obrobex.cysavewatermanagement.contract.mvp.InitAdvContractModel;
import com.obrobex.cysavewatermanagement.mvp.model.InitAdvModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideInitAdvModelFactory implements Factory<InitAdvContractModel> {
  private final InitAdvModule module;

  private final Provider<InitAdvModel> modelProvider;

  public ProvideInitAdvModelFactory(
      InitAdvModule module, Provider<InitAdvModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Pulls an InitAdvModel from the provider, then the module returns that same object typed as
   * InitAdvContractModel; the null check can only trip if the provider itself returns null.
   */
  @Override
  public InitAdvContractModel get() {
    return Preconditions.checkNotNull(
        module.provideInitAdvModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideInitAdvModelFactory create(
      InitAdvModule module, Provider<InitAdvModel> modelProvider) {
    return new ProvideInitAdvModelFactory(module, modelProvider);
  }
}
