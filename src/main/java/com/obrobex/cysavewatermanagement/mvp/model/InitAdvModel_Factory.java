/*
 * Dagger factory that returns a new InitAdvModel on each get(), reading the repository manager
 * from its provider at that call; create() simply wraps the provider in a new factory.
 */
package com.obrobex.cysavewatermanagement.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InitAdvModel_Factory implements Factory<InitAdvModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public InitAdvModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public InitAdvModel get() {
    InitAdvModel instance = new InitAdvModel(repositoryManagerProvider.get());
    return instance;
  }

  public static InitAdvModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new InitAdvModel_Factory(repositoryManagerProvider);
  }
}
