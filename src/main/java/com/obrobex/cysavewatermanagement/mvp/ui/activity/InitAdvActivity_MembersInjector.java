/*
 * Fills an InitAdvActivity's injected fields from two Dagger providers. injectMembers calls get()
 * on each provider at injection time, hands the presenter to
 * BaseActivity_MembersInjector.injectMPresenter and then writes mRxPermissions directly. That
 * direct write works because the field is package-private and this class shares its package.
 */
package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import com.obrobex.cysavewatermanagement.mvp.presenter.InitAdvPersenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitAdvActivity_MembersInjector implements
        MembersInjector<InitAdvActivity> {
  private final Provider<InitAdvPersenter> mPresenterProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  public InitAdvActivity_MembersInjector(
      Provider<InitAdvPersenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
  }

  public static MembersInjector<InitAdvActivity> create(
      Provider<InitAdvPersenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    return new InitAdvActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider);
  }

  @Override
  public void injectMembers(InitAdvActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
  }

  /**
   * Static, so the component can set mRxPermissions without holding an injector instance; it
   * overwrites whatever the field held before.
   */
  public static void injectMRxPermissions(
      InitAdvActivity instance, RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }
}
