/*
 * Wires the query screen and injects a presenter and RxPermissions into a QueryActivity. The
 * repository manager from the app component becomes the input to QueryModel; QueryProvideFactory
 * wraps that into a QueryContractModel, ViewProvideFactory gives the QueryContractView, and the
 * presenter factory takes both. Each Provider field caches through DoubleCheck, so objects are
 * built only when injection requests them and are shared per component. build requires both the
 * module and the app component.
 */
package com.obrobex.cysavewatermanagement.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.obrobex.cysavewatermanagement.contract.mvp.QueryContractModel;
import com.obrobex.cysavewatermanagement.contract.mvp.QueryContractView;
import com.obrobex.cysavewatermanagement.di.module.QueryModule;
import com.obrobex.cysavewatermanagement.di.module.QueryProvideFactory;
import com.obrobex.cysavewatermanagement.di.module.RxPermissionsProvideFactory;
import com.obrobex.cysavewatermanagement.di.module.ViewProvideFactory;
import com.obrobex.cysavewatermanagement.mvp.model.QueryModel;
import com.obrobex.cysavewatermanagement.mvp.model.QueryModel_Factory;
import com.obrobex.cysavewatermanagement.mvp.presenter.QueryPersenter;
import com.obrobex.cysavewatermanagement.mvp.presenter.QueryPersenterFactory;
import com.obrobex.cysavewatermanagement.mvp.ui.activity.QueryActivity;
import com.obrobex.cysavewatermanagement.mvp.ui.activity.QueryActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerQueryComponent implements QueryComponent {
  /**
   * Every DoubleCheck provider returns the same object after its first get(), one per component
   * instance.
   */
  private Provider<QueryModel> modelProvider;

  private Provider<QueryContractModel> apiServiceProvider;

  private Provider<QueryContractView> repositoryProvider;

  private Provider<QueryPersenter> presenterProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Bridge without caching; only the QueryModel factory reads it.
   */
  private AppManagerProvider appManagerProvider;

  private DaggerQueryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only wiring happens here; the first get() during injection creates the objects.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Must precede modelProvider because QueryModel_Factory.create is handed this field's value at
    // that point.
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(
            QueryModel_Factory.create(appManagerProvider));
    // Combines the module with the cached QueryModel, so the QueryContractModel is always built on
    // that single model.
    this.apiServiceProvider =
        DoubleCheck.provider(
            QueryProvideFactory.create(
                builder.queryModule, modelProvider));
    this.repositoryProvider =
        DoubleCheck.provider(
            ViewProvideFactory.create(builder.queryModule));
    // Must follow both providers it reads; placing it earlier would pass null for them.
    this.presenterProvider =
        DoubleCheck.provider(
            QueryPersenterFactory.create(
                apiServiceProvider, repositoryProvider));
    // Independent of the presenter chain; it needs only the module.
    this.rxPermissionsProvider =
        DoubleCheck.provider(
            RxPermissionsProvideFactory.create(
                builder.queryModule));
  }

  @Override
  public void inject(QueryActivity activity) {
    // The returned activity is discarded.
    injectQueryActivity(activity);
  }

  /**
   * Cached providers mean two QueryActivity objects injected by one component receive the same
   * presenter and RxPermissions.
   */
  private QueryActivity injectQueryActivity(QueryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    QueryActivity_MembersInjector.injectMRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  /** Exposes the app component's repository manager as a provider. */
  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Each call goes back to the app component; null turns into a NullPointerException with this
      // message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private QueryModule queryModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Module checked first, so with both inputs missing the error names QueryModule.
     */
    public QueryComponent build() {
      if (queryModule == null) {
        throw new IllegalStateException(QueryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQueryComponent(this);
    }

    public Builder queryModule(QueryModule queryModule) {
      // Rejects null immediately; calling again replaces the stored module.
      this.queryModule = Preconditions.checkNotNull(queryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null check; build fails without it.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
