/*
 * Wires the browser screen's objects and injects them into a BrowserActivity. initialize chains
 * lazy providers: the app component's repository manager feeds BrowserModel, the module turns that
 * model into a BrowserContractModel, and the presenter is built from it plus the module's
 * BrowserContractView. The module also supplies RxPermissions and an X5WebView. Nothing is created
 * until inject asks the providers for values, and the Builder must receive both the module and the
 * app component before build succeeds.
 */
package com.obrobex.cysavewatermanagement.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.obrobex.cysavewatermanagement.contract.mvp.BrowserContractModel;
import com.obrobex.cysavewatermanagement.contract.mvp.BrowserContractView;
import com.obrobex.cysavewatermanagement.di.module.BrowserModule;
import com.obrobex.cysavewatermanagement.di.module.ProvideBrowserFactory;
import com.obrobex.cysavewatermanagement.di.module.ProvideBrowserPermissionsFactory;
import com.obrobex.cysavewatermanagement.di.module.ProvideBrowserViewFactory;
import com.obrobex.cysavewatermanagement.di.module.ProvideBrowserWebViewFactory;
import com.obrobex.cysavewatermanagement.mvp.model.BrowserModel;
import com.obrobex.cysavewatermanagement.mvp.model.BrowserModel_Factory;
import com.obrobex.cysavewatermanagement.mvp.presenter.BrowserPersenter;
import com.obrobex.cysavewatermanagement.mvp.presenter.BrowserPersenterFactory;
import com.obrobex.cysavewatermanagement.mvp.ui.activity.BrowserActivity;
import com.obrobex.cysavewatermanagement.mvp.ui.activity.BrowserActivity_MembersInjector;
import com.obrobex.cysavewatermanagement.widget.X5WebView.X5WebView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerBrowserComponent implements BrowserComponent {
  /**
   * All six Provider fields are DoubleCheck wrappers, so each creates its object on the first
   * get() and returns that same object afterwards, per component instance.
   */
  private Provider<BrowserModel> browserModelProvider;

  /**
   * Supplies the BrowserContractModel that the presenter factory receives.
   */
  private Provider<BrowserContractModel> apiServiceProvider;

  private Provider<BrowserContractView> repositoryProvider;

  private Provider<BrowserPersenter> presenterProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private Provider<X5WebView> webViewProvider;

  /**
   * Uncached bridge to the app component, read only by the BrowserModel factory.
   */
  private AppManagerProvider appManagerProvider;

  private DaggerBrowserComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only assigns providers; DoubleCheck defers every object until its first get(), so building the
   * component creates no model, presenter or web view.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Must come first: BrowserModel_Factory.create takes this field's current value, so moving it
    // lower would hand the factory null.
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.browserModelProvider =
        DoubleCheck.provider(
            BrowserModel_Factory.create(appManagerProvider));
    // Built from the module and the cached BrowserModel, so the BrowserContractModel always wraps that
    // single model instance.
    this.apiServiceProvider =
        DoubleCheck.provider(
            ProvideBrowserFactory.create(
                builder.browserModule, browserModelProvider));
    this.repositoryProvider =
        DoubleCheck.provider(
            ProvideBrowserViewFactory.create(builder.browserModule));
    // Needs both the BrowserContractModel and BrowserContractView providers assigned above it.
    this.presenterProvider =
        DoubleCheck.provider(
            BrowserPersenterFactory.create(
                apiServiceProvider, repositoryProvider));
    // RxPermissions and the web view depend only on the module, and nothing in initialize reads
    // them, so these two steps can sit anywhere after the Builder is available.
    this.rxPermissionsProvider =
        DoubleCheck.provider(
            ProvideBrowserPermissionsFactory.create(builder.browserModule));
    this.webViewProvider =
        DoubleCheck.provider(
            ProvideBrowserWebViewFactory.create(builder.browserModule));
  }

  @Override
  public void inject(BrowserActivity activity) {
    // The instance returned by injectBrowserActivity is not used here.
    injectBrowserActivity(activity);
  }

  /**
   * Values come from the cached providers, so two inject calls on one component, for example for
   * two BrowserActivity objects, give both the same presenter, RxPermissions and X5WebView.
   */
  private BrowserActivity injectBrowserActivity(BrowserActivity instance) {
    // The presenter is built on this first get(), from the model and view providers wired in
    // initialize.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BrowserActivity_MembersInjector.injectMRxPermissions(instance, rxPermissionsProvider.get());
    BrowserActivity_MembersInjector.injectMWebView(instance, webViewProvider.get());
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
      // Queries the app component on every call; any caching comes from the DoubleCheck around
      // BrowserModel. A null repository manager throws NullPointerException here instead of
      // reaching the model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private BrowserModule browserModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so when neither input is set the exception names BrowserModule.
     */
    public BrowserComponent build() {
      if (browserModule == null) {
        throw new IllegalStateException(BrowserModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBrowserComponent(this);
    }

    public Builder browserModule(BrowserModule browserModule) {
      // Null is rejected at once with NullPointerException; a second call replaces the earlier
      // module.
      this.browserModule = Preconditions.checkNotNull(browserModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rule as browserModule; build also requires this value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
