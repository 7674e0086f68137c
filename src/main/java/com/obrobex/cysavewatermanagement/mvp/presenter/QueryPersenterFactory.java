package com.obrobex.cysavewatermanagement.mvp.presenter;

import com.obrobex.cysavewatermanagement.contract.mvp.RegisterInfoModel;
import com.obrobex.cysavewatermanagement.contract.mvp.ErrorView;

import d.c.b_2;

import e.a.a_2;

/**
 * Builds a QueryPersenter from the stored model and view sources.
 */
public final class QueryPersenterFactory implements b_2<QueryPersenter> {
  private final a_2<RegisterInfoModel> modelProvider;

  private final a_2<ErrorView> viewProvider;

  public QueryPersenterFactory(
      a_2<RegisterInfoModel> modelProvider, a_2<ErrorView> viewProvider) {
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
      a_2<RegisterInfoModel> modelProvider, a_2<ErrorView> viewProvider) {
    return new QueryPersenterFactory(modelProvider, viewProvider);
  }
}
