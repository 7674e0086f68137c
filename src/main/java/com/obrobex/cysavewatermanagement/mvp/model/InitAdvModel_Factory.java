package com.obrobex.cysavewatermanagement.mvp.model;

import com.jess.arms.integration.i;

import di.internal.Factory;
import inject.provider.Provider;

public final class InitAdvModel_Factory implements Factory<InitAdvModel> {
  private final Provider<i> repositoryManagerProvider;

  public InitAdvModel_Factory(Provider<i> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public InitAdvModel get() {
    InitAdvModel instance = new InitAdvModel(repositoryManagerProvider.get());
    return instance;
  }

  public static InitAdvModel_Factory create(Provider<i> repositoryManagerProvider) {
    return new InitAdvModel_Factory(repositoryManagerProvider);
  }
}
