/*
 * Dagger Factory that builds a fresh SubBrowserPersenter from its model and view providers on each
 * get(). The constructor and create only store the providers, so nothing is resolved until a
 * presenter is requested.
 */
package com.obrobex.cysavewatermanagement.mvp.presenter;

import com.obrobex.cysavewatermanagement.contract.mvp.SubBrowserContractModel;
import com.obrobex.cysavewatermanagement.contract.mvp.SubBrowserContractView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubBrowserPersenterFactory implements Factory<SubBrowserPersenter> {
  private final Provider<SubBrowserContractModel> modelProvider;

  private final Provider<SubBrowserContractView> viewProvider;

  public SubBrowserPersenterFactory(
      Provider<SubBrowserContractModel> modelProvider, Provider<SubBrowserContractView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SubBrowserPersenter get() {
    // The model is fetched before the view, matching the order of the presenter's constructor
    // parameters.
    return new SubBrowserPersenter(modelProvider.get(), viewProvider.get());
  }

  public static SubBrowserPersenterFactory create(
      Provider<SubBrowserContractModel> modelProvider, Provider<SubBrowserContractView> viewProvider) {
    return new SubBrowserPersenterFactory(modelProvider, viewProvider);
  }
}
