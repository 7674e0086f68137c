package com.obrobex.cysavewatermanagement.mvp.model;

import com.jess.arms.integration.i;

import di.internal.Factory;
import inject.provider.Provider;

public final class QueryModel_Factory implements Factory<QueryModel> {
  private final Provider<i> repositoryManagerProvider;

  public QueryModel_Factory(Provider<i> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public QueryModel get() {
    QueryModel instance = new QueryModel(repositoryManagerProvider.get());
    return instance;
  }

  public static QueryModel_Factory create(Provider<i> repositoryManagerProvider) {
    return new QueryModel_Factory(repositoryManagerProvider);
  }
}
