/*
 * Dagger factory returning the view held by LoginModule on every get; a module built with a null
 * view makes get throw NullPointerException with the given message.
 */
package com.obrobex.cysavewatermanagement.di.module;

import com.obrobex.cysavewatermanagement.contract.mvp.LoginContractView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLoginViewFactory implements Factory<LoginContractView> {
  private final LoginModule module;

  public ProvideLoginViewFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginContractView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideLoginViewFactory create(LoginModule module) {
    return new ProvideLoginViewFactory(module);
  }
}
