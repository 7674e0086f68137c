/*
 * Implements Dagger's Factory for BrowserPersenter. Every get() asks the model provider and then
 * the view provider for an instance and builds a fresh presenter from them, so no presenter is
 * cached here.
 */
package com.obrobex.cysavewatermanagement.mvp.presenter;

import com.obrobex.cysavewatermanagement.contract.mvp.BrowserContractModel;
import com.obrobex.cysavewatermanagement.contract.mvp.BrowserContractView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowserPersenterFactory implements Factory<BrowserPersenter> {
  private final Provider<BrowserContractModel> modelProvider;

  private final Provider<BrowserContractView> viewProvider;

  public BrowserPersenterFactory(
      Provider<BrowserContractModel> modelProvider, Provider<BrowserContractView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BrowserPersenter get() {
    return new BrowserPersenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * This is the static form of the constructor. It wraps the same two providers without calling
   * either of them yet.
   */
  public static BrowserPersenterFactory create(
      Provider<BrowserContractModel> modelProvider, Provider<BrowserContractView> viewProvider) {
    return new BrowserPersenterFactory(modelProvider, viewProvider);
  }
}
