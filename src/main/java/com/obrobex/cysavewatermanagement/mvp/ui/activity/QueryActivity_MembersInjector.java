/*
 * Fills a QueryActivity's injected fields from two providers. injectMembers calls get() on each at
 * injection time, gives the presenter to BaseActivity_MembersInjector.injectMPresenter and then
 * assigns mRxPermissions directly.
 */
package com.obrobex.cysavewatermanagement.mvp.ui.activity;

import com.obrobex.cysavewatermanagement.mvp.presenter.QueryPersenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QueryActivity_MembersInjector implements MembersInjector<QueryActivity> {
  private final Provider<QueryPersenter> mPresenterProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  public QueryActivity_MembersInjector(
      Provider<QueryPersenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
  }

  public static MembersInjector<QueryActivity> create(
      Provider<QueryPersenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    return new QueryActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider);
  }

  @Override
  public void injectMembers(QueryActivity instance) {
    // The presenter is set first, then RxPermissions; neither value is checked for null before
    // assignment.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
  }

  /**
   * The package-private mRxPermissions is written here from the same package, and any earlier
   * value is overwritten.
   */
  public static void injectMRxPermissions(
      QueryActivity instance, RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }
}
