/*
 * Builds a Kodein DI module named "App" that wires app-wide services, mostly as singletons created
 * on first retrieval. Platform-specific objects come from the injected initializer, while
 * lifecycle, view context and communication are read from static state on AppCoordinator, so that
 * state must be set before those bindings are first resolved. Bindings scoped to PlatformViewScope
 * keep one instance per scope context instead of one per process. Constructor arguments resolved
 * through instance() are matched by type, so each requested type needs a binding somewhere in the
 * graph.
 */
package org.welvitra.diary.core.component.di

import common.CryptLib
import component.asset.EmojiProvider
import component.asset.EmojiProviderImpl
import component.auth.OAuthHelper
import component.crashReporter.CrashReporterHelper
import component.di.AppContext
import component.di.AppLifeCycleDelegate
import component.di.PlatformViewScope
import component.di.ViewContext
import component.pdf.FontProvider
import component.pdf.FontProviderImpl
import component.platform.OS
import component.sticker.StickerStore
import generated.Strings
import org.welvitra.diary.appcore.component.sync.BackgroundSyncScheduler
import org.welvitra.diary.core.component.Analytics
import org.welvitra.diary.core.component.CoordinateProvider
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.IdTokenStorage
import org.welvitra.diary.core.component.Logger
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.PermissionHelper
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.ProcessKeeper
import org.welvitra.diary.core.component.RecentMediasProvider
import org.welvitra.diary.core.component.auth.FirebaseAuth
import org.welvitra.diary.core.component.auth.FirebaseAuthImpl
import org.welvitra.diary.core.component.auth.IdTokenStorageImpl
import org.welvitra.diary.core.data.repository.PhotoFileHelper
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.core.presentation.screen.app.AppEventComposer
import org.welvitra.diary.core.presentation.screen.app.AppResultComposer
import org.welvitra.diary.core.presentation.screen.app.AppViewController
import org.welvitra.diary.core.presentation.screen.app.AppViewState
import org.welvitra.diary.core.presentation.screen.lockScreen.BiometricAuthenticationHelper
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.scoped
import org.kodein.di.singleton
import presentation.communication.Communication

class AppModule(
    val initializer: AppScopeDependenciesInitializer
) {

    /**
     * Bindings are resolved lazily on retrieval, so their order inside this block does not matter.
     */
    val module = DI.Module("App") {
        // The delegate argument resolves through the AppLifeCycleDelegate binding further down,
        // which returns AppCoordinator's static delegate.
        bind<OS> { singleton { initializer.os(instance<AppLifeCycleDelegate>()) } }
        bind<OAuthHelper> {
            singleton {
                OAuthHelper(
                    networking = instance(),
                    preferences = instance()
                )
            }
        }

        // The context is read once at first retrieval and cached, so a later replacement of the
        // delegate's appContext is not seen here.
        bind<AppContext> { singleton { AppCoordinator.appLifeCycleDelegate.appContext } }
        // Throws if viewContext is still null when a view scope first asks for it; the log line
        // runs once for each scope context that creates an instance.
        bind<ViewContext> { scoped(PlatformViewScope).singleton { loge { "AppModule get viewContext with context: $context: " }; AppCoordinator.appLifeCycleDelegate.viewContext!! } }
        bind<AppLifeCycleDelegate> { singleton { AppCoordinator.appLifeCycleDelegate } }
        bind<Communication> {
            scoped(PlatformViewScope).singleton {
                loge { "AppModule get communication instance with context: $context" }

                AppCoordinator.communication!!
            }
        }
        bind<BiometricAuthenticationHelper> {
            //viewScoped need context
            scoped(PlatformViewScope).singleton {
                // Each view scope gets its own helper, built with the view context current when
                // that scope first requests it.
                initializer.biometricAuthenticationHelper(AppCoordinator.appLifeCycleDelegate.viewContext!!)
            }
        }
        // The starting time is taken at first retrieval, and the singleton keeps that value for
        // the process lifetime.
        bind<AppViewState> { singleton { AppViewState(dateTimeNow(), null, null) } }
        bind<AppEventComposer>() with singleton { AppEventComposer(instance(), instance()) }
        bind<AppResultComposer>() with singleton { AppResultComposer(instance()) }
        bind<AppCoordinator> {
            singleton {
                AppCoordinator(
                        instance(),
                        instance(),
                        instance(),
                        instance()
                )
            }
        }
        // directDI lets the controller resolve further bindings on demand instead of receiving
        // them all up front.
        bind<AppViewController> { singleton { AppViewController(instance(), instance(), directDI) } }
        bind<Preferences> { singleton { initializer.preferenceEditor() } }
        bind<Analytics> { singleton { initializer.analytics() } }
        bind<ProcessKeeper> { singleton { initializer.processKeeper() } }
        bind<PermissionHelper> { singleton { initializer.permissionHelper() } }
        bind<RecentMediasProvider> { singleton { initializer.recentPhotosProvider(instance(), instance()) } }

        // The logger is taken from a separate object named DI, not from the initializer.
        bind<Logger> { singleton { org.welvitra.diary.core.component.DI.logger } }
        bind<Environment> { singleton { initializer.environment() } }
        bind<PhotoFileHelper> { singleton { initializer.swatchExtractor() } }
        bind<BackgroundSyncScheduler> { singleton { initializer.jobScheduler() } }
        // Unlike the singletons around it, provider builds a fresh CryptLib on every retrieval.
        bind<CryptLib> { provider { initializer.cryptLib() } }
        // Tagged binding: consumers must request a String with the tag "appVersionName", because
        // an untagged String request would not match it.
        bind<String>("appVersionName") { singleton { initializer.versionName() } }
        bind<CoordinateProvider> { singleton { initializer.coordinateProvider() } }
        bind<Networking> { singleton { initializer.networking(instance()) } }
        bind<FirebaseAuth> {
            singleton {
                // The second argument is built directly from the initializer at this point, so it
                // is not a shared binding that other classes can inject.
                FirebaseAuthImpl(
                        instance(),
                        initializer.refreshTokenHelper(instance(), instance())
                )
            }
        }
        bind<IdTokenStorage> {
            singleton {
                IdTokenStorageImpl(
                        instance(),
                        instance()
                )
            }
        }
        bind<CrashReporterHelper> { singleton { initializer.crashReporterHelper() } }
        // Strings are taken from the Environment singleton, so both always refer to the same
        // strings object.
        bind<Strings> { singleton { instance<Environment>().strings } }
        bind<EmojiProvider> { singleton { EmojiProviderImpl(instance(), instance()) } }
        bind<FontProvider> { singleton { FontProviderImpl(instance(), instance()) } }
        bind<StickerStore> { singleton { StickerStore(instance()) } }
    }
}
