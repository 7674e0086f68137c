/*
 * Supplies the query contract model. Each get takes a QueryModel from the given provider and
 * passes it through QueryModule.provideQueryModel. Because the provider is asked every time,
 * whether the same instance comes back depends on that provider.
 */
package com.obrobex.cysavewatermanagement.di.module;

import com.obrobex.cysavewatermanagement.contract.mvp.QueryContractModel;
import com.obrobex.cysavewatermanagement.mvp.model.QueryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QueryProvideFactory implements Factory<QueryContractModel> {
  private final QueryModule module;

  private final Provider<QueryModel> modelProvider;

  public QueryProvideFactory(QueryModule module, Provider<QueryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public QueryContractModel get() {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        module.provideQueryModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QueryProvideFactory create(QueryModule module, Provider<QueryModel> modelProvider) {
    return new QueryProvideFactory(module, modelProvider);
  }
}
