/*
 * Dagger factory that creates a fresh ForgetPasswordModel on each get(), asking its provider for
 * the repository manager at that moment. The static create() only wraps the given provider in a
 * new factory instance.
 */
package com.obrobex.cysavewatermanagement.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ForgetPasswordModel_Factory implements Factory<ForgetPasswordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ForgetPasswordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ForgetPasswordModel get() {
    ForgetPasswordModel instance = new ForgetPasswordModel(repositoryManagerProvider.get());
    return instance;
  }

  public static ForgetPasswordModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ForgetPasswordModel_Factory(repositoryManagerProvider);
  }
}
