/*
 * Dagger factory that constructs a new QueryModel on each get(), reading the repository manager
 * from its provider at that call; create() wraps the provider in a new factory.
 */
package com.obrobex.cysavewatermanagement.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class QueryModel_Factory implements Factory<QueryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public QueryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public QueryModel get() {
    QueryModel instance = new QueryModel(repositoryManagerProvider.get());
    return instance;
  }

  public static QueryModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new QueryModel_Factory(repositoryManagerProvider);
  }
}
