/*
 * Fills the presenter and RxPermissions fields of a ForgetPasswordActivity from two providers.
 * injectMembers sets the presenter first through BaseActivity_MembersInjector, then the
 * RxPermissions field through the static helper. Each call takes a new get() from both providers.
 */
package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.obrobex.cysavewatermanagement.mvp.presenter.ForgetPasswordPersenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordActivity_MembersInjector implements MembersInjector<ForgetPasswordActivity> {
  private final Provider<ForgetPasswordPersenter> mPresenterProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  public ForgetPasswordActivity_MembersInjector(
      Provider<ForgetPasswordPersenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
  }

  public static MembersInjector<ForgetPasswordActivity> create(
      Provider<ForgetPasswordPersenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    return new ForgetPasswordActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordActivity instance) {
    // The presenter goes through the base-class injector because the presenter field is declared
    // in BaseActivity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
  }

  public static void injectMRxPermissions(
      ForgetPasswordActivity instance, RxPermissions mRxPermissions) {
    // Writes the package-private field directly, so that field must not become private in the
    // activity.
    instance.mRxPermissions = mRxPermissions;
  }
}
