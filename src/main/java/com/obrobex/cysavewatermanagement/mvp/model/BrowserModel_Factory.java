package com.obrobex.cysavewatermanagement.mvp.model;

import com.jess.arms.integration.i;

import di.internal.Factory;
import inject.provider.Provider;

public final class BrowserModel_Factory implements Factory<BrowserModel> {
  private final Provider<i> repositoryManagerProvider;

  public BrowserModel_Factory(Provider<i> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BrowserModel get() {
    BrowserModel instance = new BrowserModel(repositoryManagerProvider.get());
    return instance;
  }

  public static BrowserModel_Factory create(Provider<i> repositoryManagerProvider) {
    return new BrowserModel_Factory(repositoryManagerProvider);
  }
}
