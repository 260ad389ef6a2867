/*
 * Declares the application-wide Dagger component, built from AppModule and FirebaseModule and
 * marked @Singleton so that bindings with the same scope get one instance per component. Each
 * no-argument method exposes one binding to callers holding the component, and components that
 * depend on it see only the bindings listed here.
 */
package org.welvitra.diary.dagger2.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.Component;

import javax.inject.Singleton;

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

@Component(modules = {AppModule.class, FirebaseModule.class})
@Singleton
public interface AppScopeInjector {
    // Members injection runs on the static type Application, so fields declared only on a subclass
    // are not filled by this method.
    void inject(Application application);

    Context context();

    Application app();

    PermissionHelper permissionHelper();

    Logger logger();

    Preference preference();

    PreferenceEditor preferenceEditor();

    Schedulers schedulers();

    Environment environment();

    RecentPhotosProviderImpl recentPhotosProvider();

    SwatchExtractor swatchExtractor();

    DetailItemWidgetHelper widgetHelper();

    // SharedPreferences, like Context and Application, must be bound by AppModule or
    // FirebaseModule for the component to build.
    SharedPreferences sharedPreference();

    JobScheduler jobScheduler();

    ProcessKeeper processkeeper();

    AnalyticsImpl analyticsManager();

    PublishRelay<AppEvent> appEventBus();
}
