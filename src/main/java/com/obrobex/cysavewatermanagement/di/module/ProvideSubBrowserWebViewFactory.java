/*
 * Dagger factory for SubBrowserModule's X5WebView: each get builds a new one, but
 * DaggerSubBrowserComponent memoizes it, so the activity gets one web view per component. The null
 * check cannot trip.
 */
package com.obrobex.cysavewatermanagement.di.module;

import com.obrobex.cysavewatermanagement.widget.X5WebView.X5WebView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSubBrowserWebViewFactory implements Factory<X5WebView> {
  private final SubBrowserModule module;

  public ProvideSubBrowserWebViewFactory(SubBrowserModule module) {
    this.module = module;
  }

  @Override
  public X5WebView get() {
    return Preconditions.checkNotNull(
        module.provideX5WebView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideSubBrowserWebViewFactory create(SubBrowserModule module) {
    return new ProvideSubBrowserWebViewFactory(module);
  }
}
