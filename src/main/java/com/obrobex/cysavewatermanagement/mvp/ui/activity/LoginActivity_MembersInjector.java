package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import com.obrobex.cysavewatermanagement.mvp.presenter.LoginPersenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import d.b_2;

import e.a.a_2;

public final class LoginActivity_MembersInjector implements b_2<LoginActivity> {
  private final a_2<LoginPersenter> mPresenterProvider;

  private final a_2<RxPermissions> mRxPermissionsProvider;

  public LoginActivity_MembersInjector(
      a_2<LoginPersenter> mPresenterProvider,
      a_2<RxPermissions> mRxPermissionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
  }

  public static b_2<LoginActivity> create(
      a_2<LoginPersenter> mPresenterProvider,
      a_2<RxPermissions> mRxPermissionsProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.a(instance, mPresenterProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
  }

  public static void injectMRxPermissions(
      LoginActivity instance, RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }
}
