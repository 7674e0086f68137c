package com.obrobex.cysavewatermanagement.di.module;

import com.obrobex.cysavewatermanagement.contract.mvp.LoginContractModel;
import com.obrobex.cysavewatermanagement.mvp.model.LoginModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideLoginModelFactory implements Factory<LoginContractModel> {
  private final LoginModule module;

  private final Provider<LoginModel> modelProvider;

  public ProvideLoginModelFactory(LoginModule module, Provider<LoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Gets a LoginModel from the provider each time and returns it as LoginContractModel; any sharing comes
   * from the provider's scoping, as the module caches nothing.
   */
  @Override
  public LoginContractModel get() {
    return Preconditions.checkNotNull(
        module.provideLoginModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideLoginModelFactory create(
      LoginModule module, Provider<LoginModel> modelProvider) {
    return new ProvideLoginModelFactory(module, modelProvider);
  }
}
