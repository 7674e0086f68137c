/*
 * Dagger members injector for BrowserActivity. It holds one provider each for the presenter,
 * RxPermissions and X5WebView. injectMembers takes one instance from each provider and writes it
 * into the activity's fields, with the presenter set through the base class's injector. The
 * component calls it from setupActivityComponent.
 */
package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.obrobex.cysavewatermanagement.mvp.presenter.BrowserPersenter;
import com.obrobex.cysavewatermanagement.widget.X5WebView.X5WebView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowserActivity_MembersInjector implements MembersInjector<BrowserActivity> {
  private final Provider<BrowserPersenter> mPresenterProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  private final Provider<X5WebView> mWebViewProvider;

  public BrowserActivity_MembersInjector(
      Provider<BrowserPersenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider,
      Provider<X5WebView> mWebViewProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
    this.mWebViewProvider = mWebViewProvider;
  }

  public static MembersInjector<BrowserActivity> create(
      Provider<BrowserPersenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider,
      Provider<X5WebView> mWebViewProvider) {
    return new BrowserActivity_MembersInjector(
        mPresenterProvider, mRxPermissionsProvider, mWebViewProvider);
  }

  @Override
  public void injectMembers(BrowserActivity instance) {
    // Fields are filled in a fixed order: presenter, then permissions, then web view.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
    injectMWebView(instance, mWebViewProvider.get());
  }

  public static void injectMRxPermissions(
      BrowserActivity instance, RxPermissions mRxPermissions) {
    // Assigns the field directly, so the activity's injected fields must stay at least
    // package-visible.
    instance.mRxPermissions = mRxPermissions;
  }

  public static void injectMWebView(BrowserActivity instance, X5WebView mWebView) {
    instance.mWebView = mWebView;
  }
}
