package com.obrobex.cysavewatermanagement.mvp.model;

import com.jess.arms.integration.i;

import di.internal.Factory;
import inject.provider.Provider;

public final class ForgetPasswordModel_Factory implements Factory<ForgetPasswordModel> {
  private final Provider<i> repositoryManagerProvider;

  public ForgetPasswordModel_Factory(Provider<i> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ForgetPasswordModel get() {
    ForgetPasswordModel instance = new ForgetPasswordModel(repositoryManagerProvider.get());
    return instance;
  }

  public static ForgetPasswordModel_Factory create(Provider<i> repositoryManagerProvider) {
    return new ForgetPasswordModel_Factory(repositoryManagerProvider);
  }
}
