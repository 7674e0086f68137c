/*
 * Dagger factory that builds a new RegisterModel on each get(), taking the repository manager from
 * its provider at that moment; create() only wraps the provider in a new factory.
 */
package com.obrobex.cysavewatermanagement.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegisterModel_Factory implements Factory<RegisterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public RegisterModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public RegisterModel get() {
    RegisterModel instance = new RegisterModel(repositoryManagerProvider.get());
    return instance;
  }

  public static RegisterModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new RegisterModel_Factory(repositoryManagerProvider);
  }
}
