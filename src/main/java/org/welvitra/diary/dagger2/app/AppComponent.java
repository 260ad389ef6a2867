/*
 * Declares the Singleton-scoped Dagger component that is built from AppModule and FirebaseModule.
 * It exposes app-wide objects to callers and dependent components: preferences, context,
 * analytics, widget and permission helpers, recent photos, schedulers and an event relay.
 */
package org.welvitra.diary.dagger2.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.Component;

import javax.inject.Singleton;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PermissionHelper;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.android.RecentPhotosProvider;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.appcore.component.ProcessKeeper;
import org.welvitra.diary.business.widget.WidgetHelper;
import org.welvitra.diary.dagger2.user.FirebaseModule;
import org.welvitra.diary.data.Analytics;

@Component(modules = {AppModule.class, FirebaseModule.class})
@Singleton
public interface AppComponent {
    // Injection entry point for the Application.
    void inject(Application application);

    SharedPreferences sharedPreference();

    Context context();

    Application app();

    Analytics analyticsManager();

    ProcessKeeper processkeeper();

    PreferenceEditor preference();

    WidgetHelper widgetHelper();

    // Relay through which any holder of the component can publish AppEvent values; a subscriber
    // sees only events emitted after it subscribes.
    PublishRelay<AppEvent> appEventBus();

    PermissionHelper permissionHelper();

    RecentPhotosProvider recentPhotosProvider();

    Schedulers schedulers();
}
