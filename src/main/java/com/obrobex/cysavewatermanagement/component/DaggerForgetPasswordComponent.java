/*
 * Builds the forgot-password screen's objects and injects them into a ForgetPasswordActivity. A
 * repository manager taken from the app component feeds ForgetPasswordModel; the module wraps that
 * into a ForgetPasswordContractModel and also supplies the ForgetPasswordContractView and
 * RxPermissions, while the presenter factory combines model and view. Every provider except the
 * repository bridge is a DoubleCheck wrapper, so objects appear lazily, once per component. The
 * Builder needs both the module and the app component before build returns a component.
 */
package com.obrobex.cysavewatermanagement.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.obrobex.cysavewatermanagement.contract.mvp.ForgetPasswordContractModel;
import com.obrobex.cysavewatermanagement.contract.mvp.ForgetPasswordContractView;
import com.obrobex.cysavewatermanagement.di.module.ForgetPasswordModule;
import com.obrobex.cysavewatermanagement.di.module.ProvideForgetPasswordModelFactory;
import com.obrobex.cysavewatermanagement.di.module.ProvideForgetPasswordPermissionsFactory;
import com.obrobex.cysavewatermanagement.di.module.ProvideForgetPasswordViewFactory;
import com.obrobex.cysavewatermanagement.mvp.model.ForgetPasswordModel;
import com.obrobex.cysavewatermanagement.mvp.model.ForgetPasswordModel_Factory;
import com.obrobex.cysavewatermanagement.mvp.presenter.ForgetPasswordPersenter;
import com.obrobex.cysavewatermanagement.mvp.presenter.ForgetPasswordPersenterFactory;
import com.obrobex.cysavewatermanagement.mvp.ui.activity.ForgetPasswordActivity;
import com.obrobex.cysavewatermanagement.mvp.ui.activity.ForgetPasswordActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerForgetPasswordComponent implements ForgetPasswordComponent {
  /**
   * Each DoubleCheck-wrapped provider below yields one shared instance per component, made on its
   * first get().
   */
  private Provider<ForgetPasswordModel> modelProvider;

  private Provider<ForgetPasswordContractModel> apiServiceProvider;

  private Provider<ForgetPasswordContractView> repositoryProvider;

  private Provider<ForgetPasswordPersenter> presenterProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Not cached itself; the model provider is its only reader.
   */
  private AppManagerProvider appManagerProvider;

  private DaggerForgetPasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is constructed here; the objects are built later, when injection calls get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assigned before modelProvider because ForgetPasswordModel_Factory.create receives this
    // field's value at that moment and would otherwise get null.
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(
            ForgetPasswordModel_Factory.create(appManagerProvider));
    // Wraps the single cached ForgetPasswordModel, so every ForgetPasswordContractModel handed out comes from
    // that one model.
    this.apiServiceProvider =
        DoubleCheck.provider(
            ProvideForgetPasswordModelFactory.create(
                builder.forgetPasswordModule, modelProvider));
    this.repositoryProvider =
        DoubleCheck.provider(
            ProvideForgetPasswordViewFactory.create(builder.forgetPasswordModule));
    // Runs only after both the ForgetPasswordContractModel and ForgetPasswordContractView providers exist.
    this.presenterProvider =
        DoubleCheck.provider(
            ForgetPasswordPersenterFactory.create(
                apiServiceProvider, repositoryProvider));
    // Needs only the module and is read by nothing else in initialize, so its place in the order
    // is free.
    this.rxPermissionsProvider =
        DoubleCheck.provider(
            ProvideForgetPasswordPermissionsFactory.create(
                builder.forgetPasswordModule));
  }

  @Override
  public void inject(ForgetPasswordActivity activity) {
    // Drops the instance that injectForgetPasswordActivity returns.
    injectForgetPasswordActivity(activity);
  }

  /**
   * Presenter first, then RxPermissions. Because both come from cached providers, injecting two
   * activities through one component, say a first and a recreated one, hands both the same
   * presenter and RxPermissions.
   */
  private ForgetPasswordActivity injectForgetPasswordActivity(ForgetPasswordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    ForgetPasswordActivity_MembersInjector.injectMRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  /** Exposes the app component's repository manager as a provider. */
  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    /**
     * Stored unchecked here; Builder.appComponent has already refused null.
     */
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Calls repositoryManager() each time it is asked; a null result becomes a
      // NullPointerException carrying this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private ForgetPasswordModule forgetPasswordModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks forgetPasswordModule before appComponent, so with both missing the error names
     * ForgetPasswordModule.
     */
    public ForgetPasswordComponent build() {
      if (forgetPasswordModule == null) {
        throw new IllegalStateException(
            ForgetPasswordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetPasswordComponent(this);
    }

    public Builder forgetPasswordModule(ForgetPasswordModule forgetPasswordModule) {
      // Throws NullPointerException for null; calling again simply overwrites the stored module.
      this.forgetPasswordModule = Preconditions.checkNotNull(forgetPasswordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same immediate null check; the latest value wins.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
