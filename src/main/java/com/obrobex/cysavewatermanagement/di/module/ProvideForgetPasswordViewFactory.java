package com.obrobex.cysavewatermanagement.di.module;

import com.obrobex.cysavewatermanagement.contract.mvp.ForgetPasswordContractView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideForgetPasswordViewFactory implements Factory<ForgetPasswordContractView> {
  private final ForgetPasswordModule module;

  public ProvideForgetPasswordViewFactory(ForgetPasswordModule module) {
    this.module = module;
  }

  /**
   * Yields the ForgetPasswordContractView the module was built with; a null one throws NullPointerException here
   * instead of reaching consumers.
   */
  @Override
  public ForgetPasswordContractView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideForgetPasswordViewFactory create(ForgetPasswordModule module) {
    return new ProvideForgetPasswordViewFactory(module);
  }
}
