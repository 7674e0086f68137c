package com.obrobex.cysavewatermanagement.di.module;

import com.obrobex.cysavewatermanagement.contract.mvp.ActivityLoaderView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterViewProvideFactory implements Factory<ActivityLoaderView> {
  private final RegisterModule module;

  public RegisterViewProvideFactory(RegisterModule module) {
    this.module = module;
  }

  @Override
  public ActivityLoaderView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegisterViewProvideFactory create(RegisterModule module) {
    return new RegisterViewProvideFactory(module);
  }
}
