/*
 * Wires the start page's objects and injects a presenter and RxPermissions into a
 * StartPageActivity. The app component's repository manager feeds StartPageModel, the module turns
 * it into a StartPageContractModel, ProvideQueryViewFactory supplies the StartPageContractView
 * from the same module, and the presenter factory joins model and view. All Provider fields cache
 * through DoubleCheck, so each object is built lazily and shared within one component. build
 * refuses to run unless both the module and the app component are set.
 */
package com.obrobex.cysavewatermanagement.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.obrobex.cysavewatermanagement.contract.mvp.StartPageContractView;
import com.obrobex.cysavewatermanagement.contract.mvp.StartPageContractModel;
import com.obrobex.cysavewatermanagement.di.module.ProvideStartPagePermissionsFactory;
import com.obrobex.cysavewatermanagement.di.module.ProvideQueryViewFactory;
import com.obrobex.cysavewatermanagement.di.module.ProvideStartPageFactory;
import com.obrobex.cysavewatermanagement.di.module.StartPageModule;
import com.obrobex.cysavewatermanagement.mvp.model.StartPageModel;
import com.obrobex.cysavewatermanagement.mvp.model.StartPageModel_Factory;
import com.obrobex.cysavewatermanagement.mvp.presenter.StartPagePersenter;
import com.obrobex.cysavewatermanagement.mvp.presenter.StartPagePersenterFactory;
import com.obrobex.cysavewatermanagement.mvp.ui.activity.StartPageActivity;
import com.obrobex.cysavewatermanagement.mvp.ui.activity.StartPageActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerStartPageComponent implements StartPageComponent {
  /**
   * Each DoubleCheck provider creates its object on the first get() and returns that instance for
   * the rest of this component's life.
   */
  private Provider<StartPageModel> modelProvider;

  private Provider<StartPageContractModel> apiServiceProvider;

  private Provider<StartPageContractView> repositoryProvider;

  private Provider<StartPagePersenter> presenterProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Uncached pass-through to the app component, read only by StartPageModel_Factory.
   */
  private AppManagerProvider appManagerProvider;

  private DaggerStartPageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wiring only; the get() calls during injection create the objects.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Set before the model factory is created, because create captures this field's value and
    // would capture null otherwise.
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(
            StartPageModel_Factory.create(appManagerProvider));
    // Derived from the module and the cached StartPageModel, so StartPageContractModel always wraps that
    // one model.
    this.apiServiceProvider =
        DoubleCheck.provider(
            ProvideStartPageFactory.create(
                builder.startPageModule, modelProvider));
    // The StartPageContractView comes from ProvideQueryViewFactory applied to startPageModule.
    this.repositoryProvider =
        DoubleCheck.provider(
            ProvideQueryViewFactory.create(builder.startPageModule));
    // Uses the StartPageContractModel and StartPageContractView providers assigned above.
    this.presenterProvider =
        DoubleCheck.provider(
            StartPagePersenterFactory.create(
                apiServiceProvider, repositoryProvider));
    // Depends only on the module, so its place after the presenter is not significant.
    this.rxPermissionsProvider =
        DoubleCheck.provider(
            ProvideStartPagePermissionsFactory.create(
                builder.startPageModule));
  }

  @Override
  public void inject(StartPageActivity activity) {
    // The instance returned by the helper is dropped.
    injectStartPageActivity(activity);
  }

  /**
   * Thanks to the cached providers, two StartPageActivity objects injected by the same component
   * receive the same presenter and RxPermissions.
   */
  private StartPageActivity injectStartPageActivity(StartPageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    StartPageActivity_MembersInjector.injectMRxPermissions(instance, rxPermissionsProvider.get());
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
      // Asks the app component on every call; a null repository manager becomes a
      // NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private StartPageModule startPageModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks startPageModule before appComponent, so it is reported when both are absent.
     */
    public StartPageComponent build() {
      if (startPageModule == null) {
        throw new IllegalStateException(StartPageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStartPageComponent(this);
    }

    public Builder startPageModule(StartPageModule startPageModule) {
      // Null triggers NullPointerException right away; a repeat call replaces the module.
      this.startPageModule = Preconditions.checkNotNull(startPageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rule; build needs this as well.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
