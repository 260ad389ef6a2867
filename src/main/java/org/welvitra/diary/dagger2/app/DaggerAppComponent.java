/*
 * Implements AppComponent by turning AppModule factory methods into providers. The Builder
 * requires an AppModule, and the constructor then calls initialize once to wrap every factory in
 * DoubleCheck. Each binding is therefore created on its first get() and reused for the life of
 * this component instance. Bindings that need other objects receive the cached providers rather
 * than fresh instances. Shared preferences and the preference editor take the application
 * provider, the widget helper takes the preference editor, and the permission helper takes the
 * context provider. Each accessor only returns its provider's get() result.
 */
package org.welvitra.diary.dagger2.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PermissionHelper;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.android.RecentPhotosProvider;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.appcore.component.ProcessKeeper;
import org.welvitra.diary.business.widget.WidgetHelper;
import org.welvitra.diary.dagger2.user.FirebaseModule;
import org.welvitra.diary.data.Analytics;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Every provider field is assigned exactly once in initialize, and none is read before that.
   */
  private Provider<Application> applicationProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<Context> contextProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<ProcessKeeper> processKeeperProvider;

  private Provider<PreferenceEditor> preferenceProvider;

  private Provider<WidgetHelper> widgetHelperProvider;

  private Provider<PublishRelay<AppEvent>> appEventBusProvider;

  private Provider<PermissionHelper> permissionHelperProvider;

  private Provider<RecentPhotosProvider> recentPhotosSourceProvider;

  private Provider<Schedulers> schedulersProvider;

  private DaggerAppComponent(Builder builder) {
    // Only checked when JVM assertions are enabled; build() already guarantees a non-null builder
    // with a module.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Must be assigned before the shared-preferences and preference-editor factories are created,
    // because they capture this field's current value.
    this.applicationProvider = DoubleCheck.provider(AppModule_AppFactory.create(builder.appModule));

    this.sharedPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvidesSharedPreferencesFactory.create(
                builder.appModule, applicationProvider));

    this.contextProvider = DoubleCheck.provider(AppModule_ContextFactory.create(builder.appModule));

    this.analyticsProvider =
        DoubleCheck.provider(AppModule_AnalyticManagerFactory.create(builder.appModule));

    this.processKeeperProvider =
        DoubleCheck.provider(AppModule_ProcessKeeperFactory.create(builder.appModule));

    // Assigned before the widget helper so that the helper is built on this same cached editor.
    this.preferenceProvider =
        DoubleCheck.provider(
            AppModule_PreferenceFactory.create(builder.appModule, applicationProvider));

    this.widgetHelperProvider =
        DoubleCheck.provider(
            AppModule_WidgetHelperFactory.create(builder.appModule, preferenceProvider));

    this.appEventBusProvider =
        DoubleCheck.provider(AppModule_AppEventFactory.create(builder.appModule));

    // Depends on the context binding, not the application binding, so it gets whatever AppModule's
    // context method returns.
    this.permissionHelperProvider =
        DoubleCheck.provider(
            AppModule_PermissionHelperFactory.create(builder.appModule, contextProvider));

    this.recentPhotosSourceProvider =
        DoubleCheck.provider(AppModule_RecentPhotosProviderFactory.create(builder.appModule));

    this.schedulersProvider =
        DoubleCheck.provider(AppModule_SchedulersFactory.create(builder.appModule));
  }

  @Override
  public void inject(Application application) {
    // Does nothing to the application; the no-op injector injects no members, and the method
    // exists only to satisfy the interface.
    MembersInjectors.<Application>noOp().injectMembers(application);
  }

  @Override
  public SharedPreferences sharedPreference() {
    // The first call creates the instance under DoubleCheck's lock, and every later call returns
    // that same object.
    return sharedPreferencesProvider.get();
  }

  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public Application app() {
    return applicationProvider.get();
  }

  @Override
  public Analytics analyticsManager() {
    return analyticsProvider.get();
  }

  @Override
  public ProcessKeeper processkeeper() {
    return processKeeperProvider.get();
  }

  @Override
  public PreferenceEditor preference() {
    return preferenceProvider.get();
  }

  @Override
  public WidgetHelper widgetHelper() {
    return widgetHelperProvider.get();
  }

  @Override
  public PublishRelay<AppEvent> appEventBus() {
    return appEventBusProvider.get();
  }

  @Override
  public PermissionHelper permissionHelper() {
    return permissionHelperProvider.get();
  }

  @Override
  public RecentPhotosProvider recentPhotosProvider() {
    return recentPhotosSourceProvider.get();
  }

  @Override
  public Schedulers schedulers() {
    return schedulersProvider.get();
  }

  public static final class Builder {
    /**
     * Mandatory: build() refuses to run while this is null.
     */
    private AppModule appModule;

    private Builder() {}

    /**
     * Throws IllegalStateException naming AppModule if appModule(...) was never called.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null argument fails here with NullPointerException, before build() is reached.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     *     Please, remove any references to it.
     */
    @Deprecated
    public Builder firebaseModule(FirebaseModule firebaseModule) {
      // Only rejects null; the module is not stored, so calling this never changes the built
      // component.
      Preconditions.checkNotNull(firebaseModule);
      return this;
    }
  }
}
