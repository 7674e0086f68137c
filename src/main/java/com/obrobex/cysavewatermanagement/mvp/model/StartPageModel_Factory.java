package com.obrobex.cysavewatermanagement.mvp.model;

import com.jess.arms.integration.i;

import di.internal.Factory;
import inject.provider.Provider;

public final class StartPageModel_Factory implements Factory<StartPageModel> {
  private final Provider<i> repositoryManagerProvider;

  public StartPageModel_Factory(Provider<i> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public StartPageModel get() {
    StartPageModel instance = new StartPageModel(repositoryManagerProvider.get());
    return instance;
  }

  public static StartPageModel_Factory create(Provider<i> repositoryManagerProvider) {
    return new StartPageModel_Factory(repositoryManagerProvider);
  }
}
