/*
 * Wires application-wide singletons for Dagger and, when the module is constructed, fills the
 * static DI holder with the logger, schedulers, preference, environment and string resource.
 * Several providers hand out those same objects, so schedulers() and logger() read from DI and
 * rely on the init block having run first. Other providers return Kotlin objects such as
 * SwatchExtractorImpl and JobSchedulerImpl, or build wrappers around the application context and
 * the AppEventBus relay.
 */
package org.welvitra.diary.dagger2.app

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.jakewharton.rxrelay2.PublishRelay
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import org.welvitra.diary.MyApplication
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.AppEvent
import org.welvitra.diary.android.AppEventBus
import app.ixbetro.ixbetro.component.JobSchedulerImpl
import org.welvitra.diary.android.LoggerImpl
import org.welvitra.diary.android.MySchedulers
import org.welvitra.diary.android.PermissionHelperImpl
import app.ixbetro.ixbetro.component.PreferenceEditorImpl
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.android.RecentPhotosProviderImpl
import org.welvitra.diary.android.SwatchExtractorImpl
import org.welvitra.diary.android.process.ProcessKeeperImpl
import org.welvitra.diary.appcore.architecture.Logger
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.component.Environment
import org.welvitra.diary.appcore.component.PermissionHelper
import org.welvitra.diary.appcore.component.Preference
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.appcore.component.ProcessKeeper
import org.welvitra.diary.appcore.component.Schedulers
import org.welvitra.diary.appcore.component.StringResource
import org.welvitra.diary.appcore.component.SwatchExtractor
import org.welvitra.diary.appcore.component.sync.JobScheduler
import org.welvitra.diary.appcore.component.widget.DetailItemWidgetHelper
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.data.AnalyticsImpl
import org.welvitra.diary.ui.AndroidStringResource
import org.welvitra.diary.utils.extensionFunction.getAppContext

@Module
class AppModule(var application: MyApplication) {
    /**
     * Runs when the module is created, so DI already holds these values by the time schedulers()
     * and logger() read it.
     */
    init {
        DI.logger = LoggerImpl
        DI.schedulers = MySchedulers()
        val schedulers = DI.schedulers
        // Logs the ios, sync and computation schedulers right after they are created.
        loge { "schedulers: ${schedulers.ios} /${schedulers.sync}/${schedulers.computation}/"}
        DI.preference = PreferenceImpl
        DI.environment = Android
        DI.stringResource = AndroidStringResource
    }

    @Provides
    @Singleton
    fun app(): Application {
        // Both the Application binding and the Context binding come from getAppContext().
        return getAppContext()
    }

    @Provides
    @Singleton
    fun context(): Context {
        return getAppContext()
    }

    @Provides
    @Singleton
    fun preferenceEditor(app: Application): PreferenceEditor {
        return PreferenceEditorImpl(app)
    }

    @Provides
    @Singleton
    fun preference(): Preference {
        // This is the same PreferenceImpl object that init stores in DI.preference.
        return PreferenceImpl
    }

    @Provides
    @Singleton
    fun widgetHelper(preference: PreferenceEditor): DetailItemWidgetHelper {
        return DetailItemWidgetHelper(preference)
    }

    @Provides
    @Singleton
    fun providesSharedPreferences(application: Application): SharedPreferences {
        // Opens the app-private preference file named preference_default.
        return application.getSharedPreferences("preference_default", Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun analyticManager(): AnalyticsImpl {
        return AnalyticsImpl
    }

    @Provides
    @Singleton
    fun processKeeper(): ProcessKeeper {
        // Uses the constructor's application field, not the Application binding.
        return ProcessKeeperImpl(application)
    }

    @Provides
    @Singleton
    fun appEvent(): PublishRelay<AppEvent> {
        return AppEventBus.asRelay()
    }

    @Provides
    @Singleton
    fun permissionHelper(context: Context): PermissionHelper {
        // Takes the relay from AppEventBus directly instead of the PublishRelay binding provided
        // above.
        return PermissionHelperImpl(
            context,
            AppEventBus.asRelay()
        )
    }

    @Provides
    @Singleton
    fun recentPhotosProvider(): RecentPhotosProviderImpl {
        // Gets its context from MyApplication.getContext() rather than from the injected Context.
        return RecentPhotosProviderImpl(
            MyApplication.getContext()
        )
    }

    @Provides
    @Singleton
    fun schedulers(): Schedulers {
        // Returns the MySchedulers instance created in init.
        return DI.schedulers
    }

    @Provides
    @Singleton
    fun logger(): Logger {
        return DI.logger
    }

    @Provides
    @Singleton
    fun environment(): Environment {
        // This is the same Android object that init stores in DI.environment.
        return Android
    }

    @Provides
    @Singleton
    fun swatchExtractor(): SwatchExtractor {
        return SwatchExtractorImpl
    }

    @Provides
    @Singleton
    fun jobScheduler(): JobScheduler {
        return JobSchedulerImpl
    }
}
