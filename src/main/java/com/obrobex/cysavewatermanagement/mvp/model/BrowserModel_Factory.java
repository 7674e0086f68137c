/*
 * Dagger factory that builds a new BrowserModel on each get(), taking the repository manager from
 * its provider at that call rather than at construction. create() just wraps the provider in a new
 * factory.
 */
package com.obrobex.cysavewatermanagement.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BrowserModel_Factory implements Factory<BrowserModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BrowserModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BrowserModel get() {
    BrowserModel instance = new BrowserModel(repositoryManagerProvider.get());
    return instance;
  }

  public static BrowserModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BrowserModel_Factory(repositoryManagerProvider);
  }
}
