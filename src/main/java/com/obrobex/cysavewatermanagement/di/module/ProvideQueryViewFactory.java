package com.obrobex.cysavewatermanagement.di.module;

import com.obrobex.cysavewatermanagement.contract.mvp.StartPageContractView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideQueryViewFactory implements Factory<StartPageContractView> {
  private final StartPageModule module;

  public ProvideQueryViewFactory(StartPageModule module) {
    this.module = module;
  }

  /**
   * Returns the start-page module's stored view as StartPageContractView; a null view fails here with
   * NullPointerException, not at the point of use.
   */
  @Override
  public StartPageContractView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideQueryViewFactory create(StartPageModule module) {
    return new ProvideQueryViewFactory(module);
  }
}
