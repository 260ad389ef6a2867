/*
 * Starts the app process by storing the application in a companion field and passing
 * AppCoordinator the Android lifecycle delegate, initializers for app and user scope dependencies,
 * the platform module provider, the logger and the environment. Analytics and preference fields
 * are marked for injection.
 */
package app.ixbetro.ixbetro

import android.content.Context

import app.ixbetro.ixbetro.android.AppLifeCycleDelegateImpl
import app.ixbetro.ixbetro.android.PlatformKodeinModuleProviderImpl
import app.ixbetro.ixbetro.component.AnalyticsImpl
import app.ixbetro.ixbetro.component.EnvironmentImpl
import app.ixbetro.ixbetro.component.LoggerImpl
import app.ixbetro.os.AndroidAppContext

import io.flutter.app.FlutterApplication

import javax.inject.Inject

import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator

class MyApplication: FlutterApplication() {
    @Inject
    lateinit var analyticsManager: AnalyticsImpl

    @Inject
    lateinit var preference: PreferenceEditor

    override fun onCreate() {
        super.onCreate()
        // Assigned before setupApp, so the companion's context is already initialized when the
        // coordinator is set up.
        context = this
        AppCoordinator.setupApp(
                AppLifeCycleDelegateImpl(AndroidAppContext(this@MyApplication)),
                AppScopeDependenciesInitializerImpl { this },
                UserScopeDependenciesInitializerImpl(),
                PlatformKodeinModuleProviderImpl(),
                LoggerImpl,
                EnvironmentImpl,
                false
        )
    }

    companion object {
        lateinit var context: MyApplication

        fun get(context: Context): MyApplication {
            // Goes through applicationContext, so any Context from this app, such as an activity,
            // resolves to the same instance.
            return context.applicationContext as MyApplication
        }
    }
}
