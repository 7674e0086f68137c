/*
 * Fills a RegisterActivity's injected fields from two providers. The presenter is set through the
 * base activity's injector, and RxPermissions is written straight into the activity's
 * package-private field.
 */
package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.obrobex.cysavewatermanagement.mvp.presenter.RegisterPersenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterPersenter> mPresenterProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  public RegisterActivity_MembersInjector(
      Provider<RegisterPersenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<RegisterPersenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    return new RegisterActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // Both providers are asked again on every call, so whether instances are shared depends on how
    // the providers are scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
  }

  public static void injectMRxPermissions(
      RegisterActivity instance, RxPermissions mRxPermissions) {
    // A direct field write, possible because mRxPermissions is package-private and this class is
    // in the same package.
    instance.mRxPermissions = mRxPermissions;
  }
}
