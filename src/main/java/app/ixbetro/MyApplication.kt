/*
 * Android application start-up: it runs the locale bridge before the Flutter base setup and stores
 * itself in a static field. It then hands lifecycle, dependency, logging and environment
 * components to AppCoordinator, sets the China endpoint from cache or locale, and schedules widget
 * refreshes.
 */
package app.ixbetro

import android.content.Context
import android.content.Intent
import app.ixbetro.android.AppLifeCycleDelegateImpl
import app.ixbetro.android.PlatformKodeinModuleProviderImpl
import app.ixbetro.component.AppLocaleAndroidBridge
import app.ixbetro.component.EnvironmentImpl
import app.ixbetro.component.LoggerImpl
import app.ixbetro.component.PreferencesImpl
import app.ixbetro.os.AndroidAppContext
import app.ixbetro.widget.WidgetRefreshScheduler
import io.flutter.app.FlutterApplication
import org.welvitra.diary.core.component.ChinaEndpointInitializer
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.utils.extensionFunction.appContext

class MyApplication : FlutterApplication() {

    override fun onCreate() {
        // Called before super.onCreate(), so it runs ahead of the Flutter base class's own setup.
        AppLocaleAndroidBridge.init(this)
        super.onCreate()
        context = this
        AppCoordinator.setupApp(
            AppLifeCycleDelegateImpl(AndroidAppContext(this)),
            AppScopeDependenciesInitializerImpl { this },
            UserScopeDependenciesInitializerImpl(),
            PlatformKodeinModuleProviderImpl(),
            LoggerImpl,
            EnvironmentImpl,
            false
        )

        // Must be assigned before initializeFromCache, which is called next.
        ChinaEndpointInitializer.preferences = PreferencesImpl
        // Locale detection runs only when initializeFromCache returns false.
        if (!ChinaEndpointInitializer.initializeFromCache()) {
            val detected = ChinaEndpointInitializer.detectFromLocale()
            loge { "China region detected from locale: $detected" }
        }

        WidgetRefreshScheduler.schedule(this)
    }

    companion object {
        /**
         * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
         */
        lateinit var context: MyApplication
        fun get(context: Context): MyApplication {
            // The cast throws ClassCastException if the application context is not a
            // MyApplication.
            return context.applicationContext as MyApplication
        }
        fun launchActivity(intent: Intent) {
            appContext.apply {
                // Assignment replaces any flags the caller set; NEW_TASK lets an activity start
                // from a non-activity context.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
    }
}
