/*
 * Dagger factory for BrowserModule's web view: each get constructs a new X5WebView, so without
 * DoubleCheck around it two consumers would receive different web views; the null check cannot
 * trip on a new object.
 */
package com.obrobex.cysavewatermanagement.di.module;

import com.obrobex.cysavewatermanagement.widget.X5WebView.X5WebView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBrowserWebViewFactory implements Factory<X5WebView> {
  private final BrowserModule module;

  public ProvideBrowserWebViewFactory(BrowserModule module) {
    this.module = module;
  }

  @Override
  public X5WebView get() {
    return Preconditions.checkNotNull(
        module.provideX5WebView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideBrowserWebViewFactory create(BrowserModule module) {
    return new ProvideBrowserWebViewFactory(module);
  }
}
