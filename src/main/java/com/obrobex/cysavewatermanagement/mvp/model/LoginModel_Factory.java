package com.obrobex.cysavewatermanagement.mvp.model;

import com.jess.arms.integration.i;

import di.internal.Factory;
import inject.provider.Provider;

public final class LoginModel_Factory implements Factory<LoginModel> {
  private final Provider<i> repositoryManagerProvider;

  public LoginModel_Factory(Provider<i> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public LoginModel get() {
    LoginModel instance = new LoginModel(repositoryManagerProvider.get());
    return instance;
  }

  public static LoginModel_Factory create(Provider<i> repositoryManagerProvider) {
    return new LoginModel_Factory(repositoryManagerProvider);
  }
}
