/*
 * Dagger Factory for InitAdvPersenter. It holds a model provider and a view provider, and each
 * time get() runs it builds a new presenter from one fresh lookup of each.
 */
package com.obrobex.cysavewatermanagement.mvp.presenter;

import com.obrobex.cysavewatermanagement.contract.mvp.InitAdvContractModel;
import com.obrobex.cysavewatermanagement.contract.mvp.InitAdvContractView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitAdvPersenterFactory implements Factory<InitAdvPersenter> {
  private final Provider<InitAdvContractModel> modelProvider;

  private final Provider<InitAdvContractView> viewProvider;

  public InitAdvPersenterFactory(
      Provider<InitAdvContractModel> modelProvider, Provider<InitAdvContractView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public InitAdvPersenter get() {
    return new InitAdvPersenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Equivalent to the public constructor. The providers are only stored, and no model or view is
   * created until get() is called.
   */
  public static InitAdvPersenterFactory create(
      Provider<InitAdvContractModel> modelProvider, Provider<InitAdvContractView> viewProvider) {
    return new InitAdvPersenterFactory(modelProvider, viewProvider);
  }
}
