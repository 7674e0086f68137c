/*
 * Dagger factory that returns a new SubBrowserModel on each get(), asking its provider for the
 * repository manager at that call; create() just wraps the given provider in a new factory.
 */
package com.obrobex.cysavewatermanagement.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SubBrowserModel_Factory implements Factory<SubBrowserModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SubBrowserModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SubBrowserModel get() {
    SubBrowserModel instance = new SubBrowserModel(repositoryManagerProvider.get());
    return instance;
  }

  public static SubBrowserModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SubBrowserModel_Factory(repositoryManagerProvider);
  }
}
