/*
 * Dagger factory that creates a new StartPageModel on each get(), obtaining the repository manager
 * from its provider at that call; create() just wraps the given provider in a new factory.
 */
package com.obrobex.cysavewatermanagement.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StartPageModel_Factory implements Factory<StartPageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public StartPageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public StartPageModel get() {
    StartPageModel instance = new StartPageModel(repositoryManagerProvider.get());
    return instance;
  }

  public static StartPageModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new StartPageModel_Factory(repositoryManagerProvider);
  }
}
