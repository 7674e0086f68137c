/*
 * Dagger members injector that fills SubBrowserActivity's injected fields from three providers.
 * Each injectMembers call asks every provider once and assigns in a fixed order: the presenter
 * through the base-class injector, then the RxPermissions helper, then the web view. The static
 * inject methods write the package-visible fields directly, which works only because this class
 * sits in the activity's package.
 */
package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.obrobex.cysavewatermanagement.mvp.presenter.SubBrowserPersenter;
import com.obrobex.cysavewatermanagement.widget.X5WebView.X5WebView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubBrowserActivity_MembersInjector implements MembersInjector<SubBrowserActivity> {
  private final Provider<SubBrowserPersenter> mPresenterProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  private final Provider<X5WebView> mWebViewProvider;

  public SubBrowserActivity_MembersInjector(
      Provider<SubBrowserPersenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider,
      Provider<X5WebView> mWebViewProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
    this.mWebViewProvider = mWebViewProvider;
  }

  /**
   * Static factory for the component to use. It only stores the providers and calls none of them.
   */
  public static MembersInjector<SubBrowserActivity> create(
      Provider<SubBrowserPersenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider,
      Provider<X5WebView> mWebViewProvider) {
    return new SubBrowserActivity_MembersInjector(
        mPresenterProvider, mRxPermissionsProvider, mWebViewProvider);
  }

  @Override
  public void injectMembers(SubBrowserActivity instance) {
    // mPresenter is declared in BaseActivity, so that class's own injector sets it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
    injectMWebView(instance, mWebViewProvider.get());
  }

  public static void injectMRxPermissions(
      SubBrowserActivity instance, RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }

  public static void injectMWebView(SubBrowserActivity instance, X5WebView mWebView) {
    instance.mWebView = mWebView;
  }
}
