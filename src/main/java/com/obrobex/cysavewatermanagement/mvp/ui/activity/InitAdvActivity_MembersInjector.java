package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import com.obrobex.cysavewatermanagement.mvp.presenter.InitAdvPersenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import d.b_2;

import e.a.a_2;

public final class InitAdvActivity_MembersInjector implements
        b_2<InitAdvActivity> {
  private final a_2<InitAdvPersenter> mPresenterProvider;

  private final a_2<RxPermissions> mRxPermissionsProvider;

  public InitAdvActivity_MembersInjector(
      a_2<InitAdvPersenter> mPresenterProvider,
      a_2<RxPermissions> mRxPermissionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
  }

  public static b_2<InitAdvActivity> create(
      a_2<InitAdvPersenter> mPresenterProvider,
      a_2<RxPermissions> mRxPermissionsProvider) {
    return new InitAdvActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider);
  }

  @Override
  public void injectMembers(InitAdvActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.a(instance, mPresenterProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
  }

  public static void injectMRxPermissions(
      InitAdvActivity instance, RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }
}
