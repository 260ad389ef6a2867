/*
 * Declares the application-wide Dagger component, marked @Singleton, that is built from AppModule.
 * Each no-argument method is a provision method that hands callers a ready object.
 * UserScopeInjector lists this interface as a dependency, so it reaches app-level objects only
 * through these methods. DaggerAppScopeInjector implements it and is created through its builder
 * with an AppModule.
 */
package app.ixbetro.ixbetro.di.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.ixbetro.ixbetro.component.AnalyticsImpl;
import app.ixbetro.ixbetro.component.AppEvent;
import app.ixbetro.ixbetro.component.RecentPhotosProviderImpl;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.Component;

import javax.inject.Singleton;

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

@Singleton
@Component(modules = {AppModule.class})
public interface AppScopeInjector {
    Application app();
    Environment environment();
    SharedPreferences sharedPreference();
    Context context();
    AnalyticsImpl analyticsManager();
    ProcessKeeper processkeeper();
    Logger logger();
    PreferenceEditor preferenceEditor();
    JobScheduler jobScheduler();
    Preference preference();
    DetailItemWidgetHelper widgetHelper();
    PublishRelay<AppEvent> appEventBus();
    PermissionHelper permissionHelper();
    RecentPhotosProviderImpl recentPhotosProvider();
    Schedulers schedulers();
    // Members-injection method. The implementation finds nothing to inject into Application, so it
    // leaves the passed instance unchanged.
    void inject(Application application);
    SwatchExtractor swatchExtractor();
}
