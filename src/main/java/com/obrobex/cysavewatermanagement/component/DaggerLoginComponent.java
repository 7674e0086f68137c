/*
 * Assembles the login screen's objects and injects them into a LoginActivity. The app component's
 * repository manager is passed to LoginModel, the module wraps the model as a LoginContractModel
 * and supplies the LoginContractView and RxPermissions, and the presenter factory combines the
 * model and view. Every Provider field is a DoubleCheck wrapper, so objects are created lazily and
 * reused within one component. The Builder insists on both the module and the app component.
 */
package com.obrobex.cysavewatermanagement.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.obrobex.cysavewatermanagement.contract.mvp.LoginContractView;
import com.obrobex.cysavewatermanagement.contract.mvp.LoginContractModel;
import com.obrobex.cysavewatermanagement.di.module.LoginModule;
import com.obrobex.cysavewatermanagement.di.module.ProvideLoginModelFactory;
import com.obrobex.cysavewatermanagement.di.module.ProvideLoginPermissionsFactory;
import com.obrobex.cysavewatermanagement.di.module.ProvideLoginViewFactory;
import com.obrobex.cysavewatermanagement.mvp.model.LoginModel;
import com.obrobex.cysavewatermanagement.mvp.model.LoginModel_Factory;
import com.obrobex.cysavewatermanagement.mvp.presenter.LoginPersenter;
import com.obrobex.cysavewatermanagement.mvp.presenter.LoginPersenterFactory;
import com.obrobex.cysavewatermanagement.mvp.ui.activity.LoginActivity;
import com.obrobex.cysavewatermanagement.mvp.ui.activity.LoginActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Each DoubleCheck provider here builds its object once, on first get(), and keeps it for this
   * component.
   */
  private Provider<LoginModel> modelProvider;

  private Provider<LoginContractModel> apiServiceProvider;

  private Provider<LoginContractView> repositoryProvider;

  private Provider<LoginPersenter> presenterProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Uncached link to the app component, consumed only by LoginModel_Factory.
   */
  private AppManagerProvider appManagerProvider;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Sets up providers without building anything; creation is deferred to the get() calls in
   * injectLoginActivity.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Has to be set before the model factory is created, since create captures this field and
    // would otherwise capture null.
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(
            LoginModel_Factory.create(appManagerProvider));
    // Wraps the cached LoginModel, so every LoginContractModel from this provider is built on that
    // one model.
    this.apiServiceProvider =
        DoubleCheck.provider(
            ProvideLoginModelFactory.create(
                builder.loginModule, modelProvider));
    this.repositoryProvider =
        DoubleCheck.provider(
            ProvideLoginViewFactory.create(builder.loginModule));
    // Requires the LoginContractModel and LoginContractView providers created above.
    this.presenterProvider =
        DoubleCheck.provider(
            LoginPersenterFactory.create(
                apiServiceProvider, repositoryProvider));
    // Only the module feeds this, and nothing else in initialize uses it, so it could move
    // anywhere after the Builder is read.
    this.rxPermissionsProvider =
        DoubleCheck.provider(
            ProvideLoginPermissionsFactory.create(
                builder.loginModule));
  }

  @Override
  public void inject(LoginActivity activity) {
    // Ignores the activity returned by the helper.
    injectLoginActivity(activity);
  }

  /**
   * Because both providers cache, injecting a first and then a recreated LoginActivity through the
   * same component gives both the same presenter and RxPermissions.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    LoginActivity_MembersInjector.injectMRxPermissions(instance, rxPermissionsProvider.get());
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
      // Asks the app component again on every call; a null manager throws NullPointerException
      // here.
      return Preconditions.checkNotNull(appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the app component, so that is the one named when both are
     * absent.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // Null throws NullPointerException immediately; a later call overwrites the earlier module.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same fail-fast null check as loginModule.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
