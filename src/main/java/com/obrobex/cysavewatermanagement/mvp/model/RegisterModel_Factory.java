package com.obrobex.cysavewatermanagement.mvp.model;

import com.jess.arms.integration.i;

import di.internal.Factory;
import inject.provider.Provider;

public final class RegisterModel_Factory implements Factory<RegisterModel> {
  private final Provider<i> repositoryManagerProvider;

  public RegisterModel_Factory(Provider<i> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public RegisterModel get() {
    RegisterModel instance = new RegisterModel(repositoryManagerProvider.get());
    return instance;
  }

  public static RegisterModel_Factory create(Provider<i> repositoryManagerProvider) {
    return new RegisterModel_Factory(repositoryManagerProvider);
  }
}
