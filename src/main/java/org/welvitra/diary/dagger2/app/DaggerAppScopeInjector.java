/*
 * Builds the app-wide object graph from a single AppModule and exposes each object through a typed
 * accessor. Every binding is wrapped in DoubleCheck, so each object is created lazily on its first
 * get() and the same instance is returned afterwards. Some module factories take other providers
 * as inputs, so initProviders assigns those providers first. A caller must go through Builder,
 * which refuses to build without an AppModule.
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
import org.welvitra.diary.android.RecentPhotosProviderImpl;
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
import org.welvitra.diary.dagger2.user.FirebaseModule;
import org.welvitra.diary.data.AnalyticsImpl;

/**
 * Each accessor below only calls get() on a cached provider, so repeated calls return one shared
 * instance for the lifetime of this injector.
 */
public final class DaggerAppScopeInjector implements AppScopeInjector {
    private Provider<SharedPreferences> providesSharedPreferencesProvider;
    private Provider<Application> appProvider;
    private Provider<Context> contextProvider;
    private Provider<AnalyticsImpl> analyticManagerProvider;
    private Provider<ProcessKeeper> processKeeperProvider;
    private Provider<Preference> preferenceProvider;
    private Provider<PreferenceEditor> preferenceEditorProvider;
    private Provider<DetailItemWidgetHelper> widgetHelperProvider;
    private Provider<PublishRelay<AppEvent>> appEventProvider;
    private Provider<PermissionHelper> permissionHelperProvider;
    private Provider<RecentPhotosProviderImpl> recentPhotosProvider;
    private Provider<Schedulers> schedulersProvider;
    private Provider<Logger> loggerProvider;
    private Provider<Environment> environmentProvider;
    private Provider<SwatchExtractor> swatchExtractorProvider;
    private Provider<JobScheduler> jobSchedulerProvider;

    private DaggerAppScopeInjector(Builder builder) {
        // This check only runs when assertions are enabled; the constructor is private and reached
        // only from Builder.build(), which already rejects a missing module.
        assert builder != null;
        initProviders(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initProviders(Builder builder) {
        // appProvider is assigned first because the SharedPreferences and PreferenceEditor
        // factories below take it as an input and read this field when they are created.
        this.appProvider = DoubleCheck.provider(AppModule_AppFactory.create(builder.appModule));
        this.providesSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvidesSharedPreferencesFactory
                .create(builder.appModule, appProvider));
        // The context comes from its own module factory, not from appProvider, and must be set
        // before the permission helper factory that consumes it.
        this.contextProvider = DoubleCheck.provider(AppModule_ContextFactory.create(builder.appModule));
        this.analyticManagerProvider = DoubleCheck.provider(AppModule_AnalyticManagerFactory.create(builder.appModule));
        this.processKeeperProvider = DoubleCheck.provider(AppModule_ProcessKeeperFactory.create(builder.appModule));
        // preferenceEditorProvider must exist before widgetHelperProvider, which is built on top
        // of it.
        this.preferenceEditorProvider = DoubleCheck.provider(AppModule_PreferenceEditorFactory
                .create(builder.appModule, appProvider));
        this.preferenceProvider = DoubleCheck.provider(AppModule_PreferenceFactory.create(builder.appModule));
        // The widget helper gets the cached editor provider, so it shares the same
        // PreferenceEditor instance that preferenceEditor() returns.
        this.widgetHelperProvider = DoubleCheck.provider(AppModule_WidgetHelperFactory.create(builder.appModule,
                preferenceEditorProvider));
        this.appEventProvider = DoubleCheck.provider(AppModule_AppEventFactory.create(builder.appModule));
        this.permissionHelperProvider = DoubleCheck.provider(AppModule_PermissionHelperFactory.create(builder.appModule,
                contextProvider));
        this.recentPhotosProvider = DoubleCheck.provider(AppModule_RecentPhotosProviderFactory.create(builder.appModule));
        this.schedulersProvider = DoubleCheck.provider(AppModule_SchedulersFactory.create(builder.appModule));
        this.loggerProvider = DoubleCheck.provider(AppModule_LoggerFactory.create(builder.appModule));
        this.environmentProvider = DoubleCheck.provider(AppModule_EnvironmentFactory.create(builder.appModule));
        this.swatchExtractorProvider = DoubleCheck.provider(AppModule_SwatchExtractorFactory.create(builder.appModule));
        this.jobSchedulerProvider = DoubleCheck.provider(AppModule_JobSchedulerFactory.create(builder.appModule));
    }

    @Override
    public void inject(Application diaryApplication) {
        // The no-op members injector sets no fields on the application; the call exists only to
        // satisfy the inject contract.
        MembersInjectors.<Application>noOp().injectMembers(diaryApplication);
    }

    @Override
    public SharedPreferences sharedPreference() {
        // The first call builds SharedPreferences from the cached Application; later calls return
        // that same object.
        return providesSharedPreferencesProvider.get();
    }

    @Override
    public Context context() {
        return contextProvider.get();
    }

    @Override
    public Application app() {
        return appProvider.get();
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
    public PreferenceEditor preferenceEditor() {
        return preferenceEditorProvider.get();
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
        // Because the relay is cached, every caller publishes to and subscribes on one shared
        // event stream.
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
    public Logger logger() {
        return loggerProvider.get();
    }

    @Override
    public Environment environment() {
        return environmentProvider.get();
    }

    @Override
    public SwatchExtractor swatchExtractor() {
        return swatchExtractorProvider.get();
    }

    @Override
    public JobScheduler jobScheduler() {
        return jobSchedulerProvider.get();
    }

    /**
     * Holds the module until build(); build() reads only appModule.
     */
    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public AppScopeInjector build() {
            // Fails at build time instead of leaving null factories that would break on the first
            // accessor call.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppScopeInjector(this);
        }

        public Builder appModule(AppModule appModule) {
            // checkNotNull throws on null, so a set appModule is never null.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        @Deprecated
        public Builder firebaseModule(FirebaseModule firebaseModule) {
            // The module is checked for null and then dropped; no binding in this injector reads
            // it.
            Preconditions.checkNotNull(firebaseModule);
            return this;
        }
    }
}
