package com.obrobex.cysavewatermanagement.di.module;

import com.obrobex.cysavewatermanagement.contract.mvp.StartPageContractModel;
import com.obrobex.cysavewatermanagement.mvp.model.StartPageModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideStartPageFactory implements Factory<StartPageContractModel> {
  private final StartPageModule module;

  private final Provider<StartPageModel> modelProvider;

  public ProvideStartPageFactory(
      StartPageModule module, Provider<StartPageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * The concrete model is fetched first, then passed to the module, which exposes it as
   * StartPageContractModel; each get repeats both steps unless the caller wraps this factory in
   * DoubleCheck.
   */
  @Override
  public StartPageContractModel get() {
    return Preconditions.checkNotNull(
        module.provideStartPageModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideStartPageFactory create(
      StartPageModule module, Provider<StartPageModel> modelProvider) {
    return new ProvideStartPageFactory(module, modelProvider);
  }
}
