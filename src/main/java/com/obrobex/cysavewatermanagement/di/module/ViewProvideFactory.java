/*
 * Supplies the query view held by QueryModule; every get returns that same stored object.
 */
package com.obrobex.cysavewatermanagement.di.module;

import com.obrobex.cysavewatermanagement.contract.mvp.QueryContractView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewProvideFactory implements Factory<QueryContractView> {
  private final QueryModule module;

  public ViewProvideFactory(QueryModule module) {
    this.module = module;
  }

  @Override
  public QueryContractView get() {
    // Throws a NullPointerException when the module was built with a null view.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewProvideFactory create(QueryModule module) {
    return new ViewProvideFactory(module);
  }
}
