package com.obrobex.cysavewatermanagement.mvp.model;

import com.jess.arms.integration.i;

import di.internal.Factory;
import inject.provider.Provider;

public final class SubBrowserModel_Factory implements Factory<SubBrowserModel> {
  private final Provider<i> repositoryManagerProvider;

  public SubBrowserModel_Factory(Provider<i> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SubBrowserModel get() {
    SubBrowserModel instance = new SubBrowserModel(repositoryManagerProvider.get());
    return instance;
  }

  public static SubBrowserModel_Factory create(Provider<i> repositoryManagerProvider) {
    return new SubBrowserModel_Factory(repositoryManagerProvider);
  }
}
