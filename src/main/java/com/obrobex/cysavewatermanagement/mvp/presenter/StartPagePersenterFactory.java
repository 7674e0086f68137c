/*
 * Creates StartPagePersenter instances on demand for Dagger. The two providers are held as given,
 * and every get() resolves a model and a view, in that order, and wraps them in a new presenter,
 * so no presenter is reused.
 */
package com.obrobex.cysavewatermanagement.mvp.presenter;

import com.obrobex.cysavewatermanagement.contract.mvp.StartPageContractModel;
import com.obrobex.cysavewatermanagement.contract.mvp.StartPageContractView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartPagePersenterFactory implements Factory<StartPagePersenter> {
  private final Provider<StartPageContractModel> modelProvider;

  private final Provider<StartPageContractView> viewProvider;

  public StartPagePersenterFactory(
      Provider<StartPageContractModel> modelProvider, Provider<StartPageContractView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public StartPagePersenter get() {
    return new StartPagePersenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Same as calling the constructor with these providers.
   */
  public static StartPagePersenterFactory create(
      Provider<StartPageContractModel> modelProvider, Provider<StartPageContractView> viewProvider) {
    return new StartPagePersenterFactory(modelProvider, viewProvider);
  }
}
