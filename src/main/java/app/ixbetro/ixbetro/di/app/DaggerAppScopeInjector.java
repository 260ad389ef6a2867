/*
 * Implements AppScopeInjector as Dagger generates it. Builder collects the required AppModule,
 * build() passes it to the private constructor, and initialize() wires one provider per binding
 * before any accessor can run. Each provider wraps an AppModule factory in DoubleCheck: the first
 * get() asks the module for the object, and every later get() returns that same cached instance,
 * which gives @Singleton its meaning. Some factories receive other providers rather than objects,
 * so dependent bindings reuse those cached instances. Every public accessor calls get() on its
 * provider, and inject() does nothing.
 */
package app.ixbetro.ixbetro.di.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.ixbetro.ixbetro.component.AnalyticsImpl;
import app.ixbetro.ixbetro.component.AppEvent;
import app.ixbetro.ixbetro.component.RecentPhotosProviderImpl;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.architecture.Logger;
import org.welvitra.diary.appcore.component.Environment;
import org.welvitra.diary.appcore.component.PermissionHelper;
import org.welvitra.diary.appcore.component.Preference;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.ProcessKeeper;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.appcore.component.SwatchExtractor;
import org.welvitra.diary.appcore.component.sync.JobScheduler;
import org.welvitra.diary.appcore.component.widget.DetailItemWidgetHelper;
import org.welvitra.diary.dagger2.app.AppModule;
import org.welvitra.diary.dagger2.app.AppModule_AnalyticManagerFactory;
import org.welvitra.diary.dagger2.app.AppModule_AppEventFactory;
import org.welvitra.diary.dagger2.app.AppModule_AppFactory;
import org.welvitra.diary.dagger2.app.AppModule_ContextFactory;
import org.welvitra.diary.dagger2.app.AppModule_EnvironmentFactory;
import org.welvitra.diary.dagger2.app.AppModule_JobSchedulerFactory;
import org.welvitra.diary.dagger2.app.AppModule_LoggerFactory;
import org.welvitra.diary.dagger2.app.AppModule_PermissionHelperFactory;
import org.welvitra.diary.dagger2.app.AppModule_PreferenceEditorFactory;
import org.welvitra.diary.dagger2.app.AppModule_PreferenceFactory;
import org.welvitra.diary.dagger2.app.AppModule_ProcessKeeperFactory;
import org.welvitra.diary.dagger2.app.AppModule_ProvidesSharedPreferencesFactory;
import org.welvitra.diary.dagger2.app.AppModule_RecentPhotosProviderFactory;
import org.welvitra.diary.dagger2.app.AppModule_SchedulersFactory;
import org.welvitra.diary.dagger2.app.AppModule_SwatchExtractorFactory;
import org.welvitra.diary.dagger2.app.AppModule_WidgetHelperFactory;

@SuppressWarnings("unchecked")
public final class DaggerAppScopeInjector implements AppScopeInjector {
  /**
   * Each field is assigned once, in initialize(), and holds a DoubleCheck wrapper, so reading the
   * field gives the caching provider, not the object.
   */
  private Provider<Application> appProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<Context> contextProvider;

  private Provider<AnalyticsImpl> analyticManagerProvider;

  private Provider<ProcessKeeper> processKeeperProvider;

  private Provider<PreferenceEditor> preferenceEditorProvider;

  private Provider<Preference> preferenceProvider;

  private Provider<DetailItemWidgetHelper> widgetHelperProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  private Provider<PermissionHelper> permissionHelperProvider;

  private Provider<RecentPhotosProviderImpl> recentPhotosProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<Logger> loggerProvider;

  private Provider<Environment> environmentProvider;

  private Provider<SwatchExtractor> swatchExtractorProvider;

  private Provider<JobScheduler> jobSchedulerProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that an
   * AppModule is set.
   */
  private DaggerAppScopeInjector(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. A factory that takes another provider receives that field's value at this
   * moment, so appProvider, contextProvider and preferenceEditorProvider must be assigned before
   * the lines that pass them on. Moving one below its user would hand that factory null.
   */
  private void initialize(final Builder builder) {
    this.appProvider = DoubleCheck.provider(AppModule_AppFactory.create(builder.appModule));
    // The factory gets appProvider rather than an Application, so any Application it needs is the
    // same cached instance that app() returns.
    this.providesSharedPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvidesSharedPreferencesFactory.create(
                builder.appModule, appProvider));
    this.contextProvider = DoubleCheck.provider(AppModule_ContextFactory.create(builder.appModule));
    this.analyticManagerProvider =
        DoubleCheck.provider(AppModule_AnalyticManagerFactory.create(builder.appModule));
    this.processKeeperProvider =
        DoubleCheck.provider(AppModule_ProcessKeeperFactory.create(builder.appModule));
    this.preferenceEditorProvider =
        DoubleCheck.provider(
            AppModule_PreferenceEditorFactory.create(
                builder.appModule, appProvider));
    this.preferenceProvider =
        DoubleCheck.provider(AppModule_PreferenceFactory.create(builder.appModule));
    // Receives the cached PreferenceEditor provider, so widget code and preferenceEditor() callers
    // share one editor instance.
    this.widgetHelperProvider =
        DoubleCheck.provider(
            AppModule_WidgetHelperFactory.create(
                builder.appModule, preferenceEditorProvider));
    this.appEventProvider = DoubleCheck.provider(AppModule_AppEventFactory.create(builder.appModule));
    // Receives contextProvider, which ties it to the same Context that context() returns.
    this.permissionHelperProvider =
        DoubleCheck.provider(
            AppModule_PermissionHelperFactory.create(
                builder.appModule, contextProvider));
    this.recentPhotosProvider =
        DoubleCheck.provider(AppModule_RecentPhotosProviderFactory.create(builder.appModule));
    this.schedulersProvider = DoubleCheck.provider(AppModule_SchedulersFactory.create(builder.appModule));
    this.loggerProvider = DoubleCheck.provider(AppModule_LoggerFactory.create(builder.appModule));
    this.environmentProvider = DoubleCheck.provider(AppModule_EnvironmentFactory.create(builder.appModule));
    this.swatchExtractorProvider = DoubleCheck.provider(AppModule_SwatchExtractorFactory.create(builder.appModule));
    this.jobSchedulerProvider = DoubleCheck.provider(AppModule_JobSchedulerFactory.create(builder.appModule));
  }

  @Override
  public Application app() {
    // This accessor, like every one below, returns the cached instance. The first call from any
    // thread creates it, and DoubleCheck locks so that two threads cannot build two copies.
    return appProvider.get();
  }

  @Override
  public Environment environment() {
    return environmentProvider.get();
  }

  @Override
  public SharedPreferences sharedPreference() {
    return providesSharedPreferencesProvider.get();
  }

  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public AnalyticsImpl analyticsManager() {
    return analyticManagerProvider.get();
  }

  @Override
  public ProcessKeeper processkeeper() {
    return processKeeperProvider.get();
  }

  @Override
  public Logger logger() {
    return loggerProvider.get();
  }

  @Override
  public PreferenceEditor preferenceEditor() {
    return preferenceEditorProvider.get();
  }

  @Override
  public JobScheduler jobScheduler() {
    return jobSchedulerProvider.get();
  }

  @Override
  public Preference preference() {
    return preferenceProvider.get();
  }

  @Override
  public DetailItemWidgetHelper widgetHelper() {
    return widgetHelperProvider.get();
  }

  @Override
  public PublishRelay<AppEvent> appEventBus() {
    return appEventProvider.get();
  }

  @Override
  public PermissionHelper permissionHelper() {
    return permissionHelperProvider.get();
  }

  @Override
  public RecentPhotosProviderImpl recentPhotosProvider() {
    return recentPhotosProvider.get();
  }

  @Override
  public Schedulers schedulers() {
    return schedulersProvider.get();
  }

  @Override
  public void inject(Application application) {
    // noOp() injects nothing, so this satisfies the interface's inject method without touching any
    // field of the Application.
    MembersInjectors.<Application>noOp().injectMembers(application);
  }

  @Override
  public SwatchExtractor swatchExtractor() {
    return swatchExtractorProvider.get();
  }

  /**
   * Collects the single module this component needs. A Builder can only be obtained through
   * builder().
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppScopeInjector build() {
      // Catches the case where appModule() was never called. For example, builder().build() throws
      // IllegalStateException with AppModule's canonical name followed by " must be set". A null
      // passed to appModule() fails earlier, with a NullPointerException.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppScopeInjector(this);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull rejects null, so once a module is set the field never becomes null again. A
      // second call replaces the module with the newer one.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
