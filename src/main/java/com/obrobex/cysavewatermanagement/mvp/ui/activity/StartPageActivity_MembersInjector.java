/*
 * Injects a StartPageActivity. The presenter is set through the base activity's injector.
 * RxPermissions is written directly into the activity's package-private field. Each value is
 * fetched from its provider on every injectMembers call.
 */
package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.obrobex.cysavewatermanagement.mvp.presenter.StartPagePersenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartPageActivity_MembersInjector implements MembersInjector<StartPageActivity> {
  private final Provider<StartPagePersenter> mPresenterProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  public StartPageActivity_MembersInjector(
      Provider<StartPagePersenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
  }

  public static MembersInjector<StartPageActivity> create(
      Provider<StartPagePersenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    // Static factory with the same effect as calling the constructor.
    return new StartPageActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider);
  }

  @Override
  public void injectMembers(StartPageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // The presenter is injected before RxPermissions; each comes from a fresh get() on its
    // provider.
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
  }

  public static void injectMRxPermissions(
      StartPageActivity instance, RxPermissions mRxPermissions) {
    // A direct write, possible because the field is package-private and shares this package.
    instance.mRxPermissions = mRxPermissions;
  }
}
