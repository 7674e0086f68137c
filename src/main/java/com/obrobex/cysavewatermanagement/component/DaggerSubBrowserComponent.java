/*
 * Builds the sub-browser screen's object graph and injects it into SubBrowserActivity. A Builder
 * collects the SubBrowserModule and the AppComponent, then initialize links lazy providers: the
 * app component's repository manager feeds SubBrowserModel, the module exposes that model as the
 * contract model, and the presenter is made from the contract model and the module's view. The
 * module also supplies RxPermissions and an X5WebView. Every provider but the repository one is
 * memoized with DoubleCheck, so one component instance hands out a single instance of each object
 * however often inject runs.
 */
package com.obrobex.cysavewatermanagement.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.obrobex.cysavewatermanagement.contract.mvp.SubBrowserContractView;
import com.obrobex.cysavewatermanagement.contract.mvp.SubBrowserContractModel;
import com.obrobex.cysavewatermanagement.di.module.ProvideSubBrowserModelFactory;
import com.obrobex.cysavewatermanagement.di.module.ProvideSubBrowserPermissionsFactory;
import com.obrobex.cysavewatermanagement.di.module.ProvideSubBrowserViewFactory;
import com.obrobex.cysavewatermanagement.di.module.ProvideSubBrowserWebViewFactory;
import com.obrobex.cysavewatermanagement.di.module.SubBrowserModule;
import com.obrobex.cysavewatermanagement.mvp.model.SubBrowserModel;
import com.obrobex.cysavewatermanagement.mvp.model.SubBrowserModel_Factory;
import com.obrobex.cysavewatermanagement.mvp.presenter.SubBrowserPersenter;
import com.obrobex.cysavewatermanagement.mvp.presenter.SubBrowserPersenterFactory;
import com.obrobex.cysavewatermanagement.mvp.ui.activity.SubBrowserActivity;
import com.obrobex.cysavewatermanagement.mvp.ui.activity.SubBrowserActivity_MembersInjector;
import com.obrobex.cysavewatermanagement.widget.X5WebView.X5WebView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerSubBrowserComponent implements SubBrowserComponent {
  private Provider<SubBrowserContractView> subBrowserViewProvider;

  private Provider<SubBrowserModel> modelProvider;

  private Provider<SubBrowserContractModel> subBrowserContractProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<SubBrowserPersenter> presenterProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private Provider<X5WebView> webViewProvider;

  private DaggerSubBrowserComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only wires providers; nothing is created until inject calls get. The order matters because
   * each factory captures fields already set: appManagerProvider must exist before modelProvider,
   * and the contract model and view providers before presenterProvider, or a null provider would
   * be captured.
   */
  private void initialize(final Builder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.modelProvider =
        DoubleCheck.provider(SubBrowserModel_Factory.create(appManagerProvider));

    // Wraps the already memoized modelProvider, so the contract model and the concrete
    // SubBrowserModel are one object.
    this.subBrowserContractProvider =
        DoubleCheck.provider(
            ProvideSubBrowserModelFactory.create(builder.subBrowserModule, modelProvider));

    this.subBrowserViewProvider =
        DoubleCheck.provider(
            ProvideSubBrowserViewFactory.create(builder.subBrowserModule));

    this.presenterProvider =
        DoubleCheck.provider(
            SubBrowserPersenterFactory.create(
                subBrowserContractProvider, subBrowserViewProvider));

    this.rxPermissionsProvider =
        DoubleCheck.provider(
            ProvideSubBrowserPermissionsFactory.create(builder.subBrowserModule));

    this.webViewProvider =
        DoubleCheck.provider(
            ProvideSubBrowserWebViewFactory.create(builder.subBrowserModule));
  }

  @Override
  public void inject(SubBrowserActivity activity) {
    injectSubBrowserActivity(activity);
  }

  /**
   * Presenter, permissions and web view are fetched in this order and set on the activity; a
   * second call on the same component sets the same three objects again.
   */
  private SubBrowserActivity injectSubBrowserActivity(SubBrowserActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    SubBrowserActivity_MembersInjector.injectMRxPermissions(instance, rxPermissionsProvider.get());
    SubBrowserActivity_MembersInjector.injectMWebView(instance, webViewProvider.get());
    return instance;
  }

  public static final class Builder {
    private SubBrowserModule subBrowserModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are mandatory; a missing one fails here with IllegalStateException naming
     * the unset type, not later during injection.
     */
    public SubBrowserComponent build() {
      if (subBrowserModule == null) {
        throw new IllegalStateException(SubBrowserModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSubBrowserComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException; calling again replaces the earlier module.
     */
    public Builder subBrowserModule(SubBrowserModule subBrowserModule) {
      this.subBrowserModule = Preconditions.checkNotNull(subBrowserModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /** Hands the app component's dependency on to the sub-browser model. */
  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
