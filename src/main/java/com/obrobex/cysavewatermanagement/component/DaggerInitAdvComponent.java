/*
 * Wires the InitAdv screen and injects a presenter and RxPermissions into an InitAdvActivity. The
 * app component's repository manager flows into InitAdvModel, the module converts that into an
 * InitAdvContractModel and provides the InitAdvContractView and RxPermissions, and the presenter
 * factory joins model and view. Providers are DoubleCheck wrappers, so each object is made on
 * demand and shared within one component. build fails unless both the module and the app component
 * were given to the Builder.
 */
package com.obrobex.cysavewatermanagement.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.obrobex.cysavewatermanagement.contract.mvp.InitAdvContractView;
import com.obrobex.cysavewatermanagement.contract.mvp.InitAdvContractModel;
import com.obrobex.cysavewatermanagement.di.module.InitAdvModule;
import com.obrobex.cysavewatermanagement.di.module.ProvideInitAdvModelFactory;
import com.obrobex.cysavewatermanagement.di.module.ProvideInitAdvPermissionsFactory;
import com.obrobex.cysavewatermanagement.di.module.ProvideInitAdvViewFactory;
import com.obrobex.cysavewatermanagement.mvp.model.InitAdvModel;
import com.obrobex.cysavewatermanagement.mvp.model.InitAdvModel_Factory;
import com.obrobex.cysavewatermanagement.mvp.presenter.InitAdvPersenter;
import com.obrobex.cysavewatermanagement.mvp.presenter.InitAdvPersenterFactory;
import com.obrobex.cysavewatermanagement.mvp.ui.activity.InitAdvActivity;
import com.obrobex.cysavewatermanagement.mvp.ui.activity.InitAdvActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerInitAdvComponent implements InitAdvComponent {
  /**
   * Each Provider field is DoubleCheck-wrapped: the first get() creates the object, later calls
   * return it.
   */
  private Provider<InitAdvModel> modelProvider;

  private Provider<InitAdvContractModel> apiServiceProvider;

  private Provider<InitAdvContractView> repositoryProvider;

  private Provider<InitAdvPersenter> presenterProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Plain pass-through to the app component, used only by the model factory.
   */
  private AppManagerProvider appManagerProvider;

  private DaggerInitAdvComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment only; creation waits for the get() calls made during injection.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Must precede modelProvider, whose factory captures this field's value when create runs.
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(
            InitAdvModel_Factory.create(appManagerProvider));
    // Derived from the module plus the cached InitAdvModel, so the InitAdvContractModel always wraps that
    // same model.
    this.apiServiceProvider =
        DoubleCheck.provider(
            ProvideInitAdvModelFactory.create(
                builder.initAdvModule, modelProvider));
    this.repositoryProvider =
        DoubleCheck.provider(
            ProvideInitAdvViewFactory.create(builder.initAdvModule));
    // Reads the model and view providers assigned just above, so it has to stay after both.
    this.presenterProvider =
        DoubleCheck.provider(
            InitAdvPersenterFactory.create(
                apiServiceProvider, repositoryProvider));
    // Depends only on the module, so its position after the presenter is free.
    this.rxPermissionsProvider =
        DoubleCheck.provider(
            ProvideInitAdvPermissionsFactory.create(
                builder.initAdvModule));
  }

  @Override
  public void inject(InitAdvActivity activity) {
    // The returned activity is ignored.
    injectInitAdvActivity(activity);
  }

  /**
   * Both values come from cached providers; two activities injected by the same component share
   * one presenter and one RxPermissions.
   */
  private InitAdvActivity injectInitAdvActivity(InitAdvActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    InitAdvActivity_MembersInjector.injectMRxPermissions(instance, rxPermissionsProvider.get());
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
      // No caching here: each call asks the app component again, and a null answer throws
      // NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private InitAdvModule initAdvModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Module checked first; with neither input set, the exception mentions InitAdvModule.
     */
    public InitAdvComponent build() {
      if (initAdvModule == null) {
        throw new IllegalStateException(InitAdvModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInitAdvComponent(this);
    }

    public Builder initAdvModule(InitAdvModule initAdvModule) {
      // Fails fast on null with NullPointerException; repeat calls replace the module.
      this.initAdvModule = Preconditions.checkNotNull(initAdvModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rule; required by build as well.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
