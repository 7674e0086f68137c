/*
 * Fills a LoginActivity's injected fields. injectMembers calls get() on each provider at injection
 * time, passes the presenter to BaseActivity_MembersInjector.injectMPresenter and then assigns
 * mRxPermissions. That field is package-private, so it can only be written from a class in the
 * same package like this one.
 */
package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import com.obrobex.cysavewatermanagement.mvp.presenter.LoginPersenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPersenter> mPresenterProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginPersenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
  }

  /**
   * Static factory equivalent to the constructor, letting the component obtain the injector typed
   * as a MembersInjector.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<LoginPersenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
  }

  public static void injectMRxPermissions(
      LoginActivity instance, RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }
}
