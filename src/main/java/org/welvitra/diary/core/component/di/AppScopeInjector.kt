/*
 * Assembles one Kodein dependency container for app-wide services and returns it in direct form.
 * Nearly every binding delegates to AppScopeDependenciesInitializer, while Schedulers and Logger
 * come from the DI object. An optional platform module is imported first, so its bindings join the
 * same container. Singletons are built lazily, on first retrieval.
 */
package org.welvitra.diary.core.component.di

import com.badoo.reaktive.completable.Completable
import java.io.File
import org.welvitra.diary.appcore.component.sync.JobScheduler
import org.welvitra.diary.core.CryptLib
import org.welvitra.diary.core.component.Analytics
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.FeedbackUtils
import org.welvitra.diary.core.component.Logger
import org.welvitra.diary.core.component.PermissionHelper
import org.welvitra.diary.core.component.PreferenceEditor
import org.welvitra.diary.core.component.ProcessKeeper
import org.welvitra.diary.core.component.RecentPhotosProvider
import org.welvitra.diary.core.component.Schedulers
import org.welvitra.diary.core.component.StringResource
import org.welvitra.diary.core.component.app.AppEventBus
import org.welvitra.diary.core.data.FileProvider
import org.welvitra.diary.core.data.FirebaseUser
import org.welvitra.diary.core.data.firebase.FirebaseNewUserHelper
import org.welvitra.diary.core.data.repository.SwatchExtractor
import org.kodein.di.DirectDI
import org.kodein.di.DI as Kodein
import org.kodein.di.bind
import org.kodein.di.factory
import org.kodein.di.instance
import org.kodein.di.singleton

class AppScopeInjector(
            val initializer: AppScopeDependenciesInitializer,
            val platformModule: Kodein.Module?
) {
    /**
     * Each call builds a fresh container, so two returned containers never share their singleton
     * instances.
     */
    fun getKodein(): DirectDI {
        return Kodein.direct {

            // Kodein rejects a second binding for the same type and tag unless overriding is
            // enabled, so the platform module must not rebind anything declared below.
            platformModule?.let { import(platformModule) }

            bind<PreferenceEditor>() with singleton { initializer.preferenceEditor() }
            bind<Analytics>() with singleton { initializer.analytics() }
            bind<ProcessKeeper>() with singleton { initializer.processKeeper() }
            bind<PermissionHelper>() with singleton { initializer.permissionHelper() }
            // Both instance() calls are resolved from this container by the parameter types of
            // recentPhotosProvider. Those types must be bound here or in the platform module, or
            // retrieval fails.
            bind<RecentPhotosProvider>() with singleton { initializer.recentPhotosProvider(instance(), instance()) }
            bind<Schedulers>() with singleton { DI.schedulers }
            bind<Logger>() with singleton { DI.logger }
            bind<Environment>() with singleton { initializer.environment() }
            bind<SwatchExtractor>() with singleton { initializer.swatchExtractor() }
            bind<JobScheduler>() with singleton { initializer.jobScheduler() }
            // A factory binding calls the initializer on every retrieval with a File. Results are
            // not cached per file.
            bind<FileProvider>() with factory { file: File -> initializer.fileProvider(file) }
            bind<FeedbackUtils>() with singleton { initializer.feedbackUtils() }
            bind<StringResource>() with singleton { initializer.stringResource() }
            bind<CryptLib>() with singleton { initializer.cryptLib() }
            // Lookups must name the "setupCurrentUser" tag and the exact function type.
            bind<((FirebaseUser) -> Completable)>("setupCurrentUser") with singleton { initializer.setupCurrentUser() }
            bind<FirebaseNewUserHelper>() with singleton { initializer.firebaseNewUserHelper() }
            bind<String>("appVersionName") with singleton { initializer.versionName() }
        }
    }
}
