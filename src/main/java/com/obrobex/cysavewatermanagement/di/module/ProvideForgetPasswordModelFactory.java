package com.obrobex.cysavewatermanagement.di.module;

import com.obrobex.cysavewatermanagement.contract.mvp.ForgetPasswordContractModel;
import com.obrobex.cysavewatermanagement.mvp.model.ForgetPasswordModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideForgetPasswordModelFactory implements Factory<ForgetPasswordContractModel> {
  private final ForgetPasswordModule module;

  private final Provider<ForgetPasswordModel> modelProvider;

  public ProvideForgetPasswordModelFactory(
      ForgetPasswordModule module, Provider<ForgetPasswordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Asks the provider for a ForgetPasswordModel on every call and returns it as ForgetPasswordContractModel;
   * whether calls share one model depends entirely on that provider's scoping, since the module
   * caches nothing.
   */
  @Override
  public ForgetPasswordContractModel get() {
    return Preconditions.checkNotNull(
        module.provideForgetPasswordModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideForgetPasswordModelFactory create(
      ForgetPasswordModule module, Provider<ForgetPasswordModel> modelProvider) {
    return new ProvideForgetPasswordModelFactory(module, modelProvider);
  }
}
