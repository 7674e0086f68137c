/*
 * Builds the registration screen's objects and injects them into a RegisterActivity. The app
 * component's repository manager flows into RegisterModel, the module wraps that model as a
 * RegisterContractModel and provides the RegisterContractView and RxPermissions, and the presenter
 * factory takes the model and view. Each Provider field is a DoubleCheck wrapper, so objects are
 * created at first use and reused for the life of the component. A component can be built only
 * once the Builder holds both the module and the app component.
 */
package com.obrobex.cysavewatermanagement.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.obrobex.cysavewatermanagement.contract.mvp.RegisterContractView;
import com.obrobex.cysavewatermanagement.contract.mvp.RegisterContractModel;
import com.obrobex.cysavewatermanagement.di.module.RegisterModule;
import com.obrobex.cysavewatermanagement.di.module.RegisterProvideFactory;
import com.obrobex.cysavewatermanagement.di.module.RegisterRxPermissionsProvideFactory;
import com.obrobex.cysavewatermanagement.di.module.RegisterViewProvideFactory;
import com.obrobex.cysavewatermanagement.mvp.model.RegisterModel;
import com.obrobex.cysavewatermanagement.mvp.model.RegisterModel_Factory;
import com.obrobex.cysavewatermanagement.mvp.presenter.RegisterPersenter;
import com.obrobex.cysavewatermanagement.mvp.presenter.RegisterPersenterFactory;
import com.obrobex.cysavewatermanagement.mvp.ui.activity.RegisterActivity;
import com.obrobex.cysavewatermanagement.mvp.ui.activity.RegisterActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerRegisterComponent implements RegisterComponent {
  /**
   * DoubleCheck-wrapped fields below each hold at most one created object per component, made on
   * the first get().
   */
  private Provider<RegisterModel> modelProvider;

  private Provider<RegisterContractModel> apiServiceProvider;

  private Provider<RegisterContractView> repositoryProvider;

  private Provider<RegisterPersenter> presenterProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  /**
   * No caching of its own; the model factory is its only user.
   */
  private AppManagerProvider appManagerProvider;

  private DaggerRegisterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only stores providers; construction happens when injection calls get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Has to be assigned before modelProvider, since RegisterModel_Factory.create takes this
    // field's value then and would otherwise get null.
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(
            RegisterModel_Factory.create(appManagerProvider));
    // Built from the module and the single cached RegisterModel, so RegisterContractModel always wraps that
    // model.
    this.apiServiceProvider =
        DoubleCheck.provider(
            RegisterProvideFactory.create(
                builder.registerModule, modelProvider));
    this.repositoryProvider =
        DoubleCheck.provider(
            RegisterViewProvideFactory.create(builder.registerModule));
    // Depends on the RegisterContractModel and RegisterContractView providers above.
    this.presenterProvider =
        DoubleCheck.provider(
            RegisterPersenterFactory.create(
                apiServiceProvider, repositoryProvider));
    // Needs only registerModule and is read by nothing else here, so it may sit anywhere after the
    // Builder is read.
    this.rxPermissionsProvider =
        DoubleCheck.provider(
            RegisterRxPermissionsProvideFactory.create(
                builder.registerModule));
  }

  @Override
  public void inject(RegisterActivity activity) {
    // The helper's return value is unused.
    injectRegisterActivity(activity);
  }

  /**
   * Since both providers cache, a first and a recreated RegisterActivity injected through one
   * component share the same presenter and RxPermissions.
   */
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    RegisterActivity_MembersInjector.injectMRxPermissions(instance, rxPermissionsProvider.get());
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
      // Fetches from the app component on each call; a null manager raises NullPointerException
      // with this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private RegisterModule registerModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * registerModule is checked first, so it is named when both inputs are missing.
     */
    public RegisterComponent build() {
      if (registerModule == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    public Builder registerModule(RegisterModule registerModule) {
      // Null fails at once with NullPointerException; the last value set is kept.
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same immediate null rule as registerModule.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
