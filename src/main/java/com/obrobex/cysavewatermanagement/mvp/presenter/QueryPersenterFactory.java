package com.obrobex.cysavewatermanagement.mvp.presenter;

import com.obrobex.cysavewatermanagement.contract.mvp.QueryContractModel;
import com.obrobex.cysavewatermanagement.contract.mvp.QueryContractView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a QueryPersenter from the stored model and view sources.
 */
public final class QueryPersenterFactory implements Factory<QueryPersenter> {
  private final Provider<QueryContractModel> modelProvider;

  private final Provider<QueryContractView> viewProvider;

  public QueryPersenterFactory(
      Provider<QueryContractModel> modelProvider, Provider<QueryContractView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public QueryPersenter get() {
    // Each call returns a new presenter; model and view are fetched at call time, not at
    // construction.
    return new QueryPersenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Same as the constructor; arguments go in model, view order.
   */
  public static QueryPersenterFactory create(
      Provider<QueryContractModel> modelProvider, Provider<QueryContractView> viewProvider) {
    return new QueryPersenterFactory(modelProvider, viewProvider);
  }
}
