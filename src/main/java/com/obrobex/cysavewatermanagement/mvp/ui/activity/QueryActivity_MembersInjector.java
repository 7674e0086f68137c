package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import com.obrobex.cysavewatermanagement.mvp.presenter.QueryPersenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import d.b_2;

import e.a.a_2;

public final class QueryActivity_MembersInjector implements b_2<QueryActivity> {
  private final a_2<QueryPersenter> mPresenterProvider;

  private final a_2<RxPermissions> mRxPermissionsProvider;

  public QueryActivity_MembersInjector(
      a_2<QueryPersenter> mPresenterProvider,
      a_2<RxPermissions> mRxPermissionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
  }

  public static b_2<QueryActivity> create(
      a_2<QueryPersenter> mPresenterProvider,
      a_2<RxPermissions> mRxPermissionsProvider) {
    return new QueryActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider);
  }

  @Override
  public void injectMembers(QueryActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.a(instance, mPresenterProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
  }

  public static void injectMRxPermissions(
      QueryActivity instance, RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }
}
