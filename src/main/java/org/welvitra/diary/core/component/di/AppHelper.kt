/*
 * AppHelper is a singleton through which the platform layer builds the dependency graph and relays
 * lifecycle, navigation and render calls into the shared core. setupApp must run first: it stores
 * the delegate, builds the InjectorProvider, publishes logger, preferences, environment and OS
 * into the DI atomic references, binds the app view controller and restores a stored user. Most
 * later calls check the calling thread, then resolve AppCoordinator, UserCoordinator or
 * Communication from injectorProvider.kodein and forward to them, and some also fire an
 * AppEventBus event. All of them share injectorProvider and appLifeCycleDelegate.
 */
package org.welvitra.diary.core.component.di

import component.di.AppLifeCycleDelegate
import component.di.ViewContext
import component.di.ViewContextInfo
import component.platform.OS
import org.welvitra.diary.core.currentTime
import org.welvitra.diary.core.isMainThread
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.Logger
import org.welvitra.diary.core.component.getSignInProvider
import org.welvitra.diary.core.component.lastSeen
import org.welvitra.diary.core.component.lockEnabled
import org.welvitra.diary.core.component.userUID
import org.welvitra.diary.core.component.app.AppEventBus
import org.welvitra.diary.core.component.app.AppResumedToForegroundEvent
import org.welvitra.diary.core.component.app.AppToBackgroundEvent
import org.welvitra.diary.core.component.app.NewViewEventEvent
import org.welvitra.diary.core.component.architecture.EventInfo
import org.welvitra.diary.core.component.architecture.ViewState
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.preferences
import org.welvitra.diary.core.presentation.communication.RenderCommand
import presentation.communication.ViewControllerId
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.core.presentation.screen.app.AppEvent
import org.welvitra.diary.core.presentation.screen.app.AppToForegroundEvent
import org.welvitra.diary.core.presentation.screen.app.AppViewController
import org.welvitra.diary.core.presentation.screen.app.GotStartScreenInfoEvent
import org.welvitra.diary.core.presentation.screen.app.PlatformDestroyedEvent
import org.welvitra.diary.core.presentation.screen.app.PlatformReadyEvent
import org.welvitra.diary.core.presentation.screen.user.UserCoordinator
import org.welvitra.diary.core.presentation.screen.user.UserEvent
import org.kodein.di.instance
import org.kodein.di.instanceOrNull
import presentation.communication.Communication

object AppHelper {

    /**
     * Lateinit, so reading any Kodein-backed property before setupApp throws
     * UninitializedPropertyAccessException.
     */
    lateinit var injectorProvider: InjectorProvider
    lateinit var appLifeCycleDelegate: AppLifeCycleDelegate
    /**
     * Set to true only at the end of a first setupApp that completes, so a call that throws midway
     * leaves it false and a later call runs the full setup again.
     */
    var setupDone = false
    var readOnly = false

    fun setupApp(
        appLifeCycleDelegate: AppLifeCycleDelegate,
        appScopeDependenciesInitializer: AppScopeDependenciesInitializer,
        userScopeDependenciesInitializer: UserScopeDependenciesInitializer,
        platformKodeinModuleProvider: PlatformKodeinModuleProvider,
        logger: Logger,
        environment: Environment,
        readOnly: Boolean
    ) {
        // On a repeated call only the delegate is replaced, and readOnly, the injector and the DI
        // references keep their first values.
        if (!setupDone) {
            this.readOnly = readOnly
            // Assigned before the thread check because requireMainThreadIfNeeded reads
            // appLifeCycleDelegate.fromMainThread.
            this.appLifeCycleDelegate = appLifeCycleDelegate
            requireMainThreadIfNeeded("setupApp")
            // Built before the DI references are set, because preferences, os and
            // appViewController below all resolve through injectorProvider.kodein.
            injectorProvider = InjectorProvider(
                    AppModule(appScopeDependenciesInitializer).module,
                    userScopeDependenciesInitializer,
                    platformKodeinModuleProvider,
                appLifeCycleDelegate.fromMainThread,
                readOnly
            )
            DI.loggerAtomicReference.set(logger)
            DI.preferenceAtomicReference.set(preferences)
            DI.environmentAtomicReference.set(environment)
            DI.osAtomicReference.set(os)
            appViewController.bindView("appViewId")

            // In read-only mode no user is restored; otherwise a stored UID is passed with its
            // stored sign-in provider to setupUser.
            if (!readOnly) {
                preferences.userUID?.let {
                    appViewController.coordinator.setupUser(it, preferences.getSignInProvider(it))
                }
            }
            setupDone = true
        } else {
            loge { "AppHelper setupApp: setup done already" }
            this.appLifeCycleDelegate = appLifeCycleDelegate
        }
    }

    /**
     * When the delegate reports main-thread calling, a call from another thread fails through
     * require with IllegalArgumentException; otherwise the check is skipped and only logged.
     */
    private fun requireMainThreadIfNeeded(debug: String = "") {
        if (appLifeCycleDelegate.fromMainThread) {
            require(isMainThread()) { "AppHelper not being called from main thread, $debug" }
        } else {
            loge { "AppHelper requireMainThreadIfNeeded: no need, debug: $debug" }
        }
    }

    fun test() = "App helper test"

    fun platformViewCreated(viewContext: ViewContext, startView: ViewControllerInfo) {
        loge { "AppHelper platformViewCreated: communication: $communication" }
        requireMainThreadIfNeeded("AppHelper platformViewCreated")
        appLifeCycleDelegate.viewControllerCreated(viewContext)
        appLifeCycleDelegate.isForeground = true
        // The platform Kodein is installed from the view context before PlatformReadyEvent and
        // GotStartScreenInfoEvent are fired, in that order.
        injectorProvider.setPlatformKodein(ViewContextInfo(viewContext))

        fireAppEvent(PlatformReadyEvent(viewContext))
        fireAppEvent(GotStartScreenInfoEvent(startView))

        loge { "AppHelper platformViewCreated: ok" }
    }

    fun fireAppEvent(event: AppEvent) {
        requireMainThreadIfNeeded("AppHelper fireAppEvent $event")
        // Uses instance, so a missing AppCoordinator binding throws, unlike fireUserEvent where an
        // absent UserCoordinator is only logged.
        injectorProvider.kodein.instance<AppCoordinator>().fireEvent_(event)
    }

    fun fireUserEvent(event: UserEvent) {
        requireMainThreadIfNeeded("AppHelper fireUserEvent $event")
        injectorProvider.kodein.instanceOrNull<UserCoordinator>()?.fireEvent_(event)
                ?: loge { "AppHelper fireUserEvent, user null" }
    }

    /**
     * Has no thread check and goes only to AppEventBus, not to a coordinator.
     */
    fun onNewEvent(eventInfo: EventInfo) {
        AppEventBus.fire(NewViewEventEvent(eventInfo))
    }

    fun appToForeground() {
        requireMainThreadIfNeeded("AppHelper appToForeground")
        appLifeCycleDelegate.isForeground = true

        // The bus event is fired before the coordinator event.
        AppEventBus.fire(AppResumedToForegroundEvent)
        fireAppEvent(AppToForegroundEvent)
    }

    fun newLaunchRequest(viewInfo: ViewControllerInfo) {
        loge { "AppHelper newLaunchRequest: $viewInfo" }
        requireMainThreadIfNeeded("AppHelper newLaunchRequest")
        navigateTo(viewInfo)
    }

    fun appToBackground() {
        requireMainThreadIfNeeded("AppHelper appToBackground")
        preferences.apply {
            // lastSeen is written only when lockEnabled is true, so with the lock off the earlier
            // timestamp stays.
            if (lockEnabled) {
                lastSeen = currentTime()
            }
        }
        appLifeCycleDelegate.isForeground = false

        AppEventBus.fire(AppToBackgroundEvent)
        // Written fully qualified because the imported AppToBackgroundEvent is the bus event,
        // while this one is the screen.app AppEvent.
        fireAppEvent(org.welvitra.diary.core.presentation.screen.app.AppToBackgroundEvent)
    }

    fun platformViewDestroyed(reason: String) {
        loge { "AppHelper platformViewDestroyed: " }
        requireMainThreadIfNeeded("AppHelper platformViewDestroyed")
        // The platform Kodein is dropped first, then PlatformDestroyedEvent is fired, and the
        // delegate is told last.
        injectorProvider.platformDestroyed()
        fireAppEvent(PlatformDestroyedEvent(reason))
        appLifeCycleDelegate.viewControllerDestroyed()
    }

    fun navigateTo(view: ViewControllerInfo) {
        loge { "AppHelper navigateTo: $view" }
        requireMainThreadIfNeeded("AppHelper navigateTo")
        // Without a user scope the navigation is dropped and only logged.
        userScopeKodein?.let {
            it.instance<UserCoordinator>().navigateTo(view)
        } ?: loge { "AppHelper navigateTo: UserCoordinator not found" }
    }

    val appViewController: AppViewController get() {
        return injectorProvider.kodein.instance<AppViewController>()
    }

    /**
     * Gives the same kodein as appScopeKodein, or null when the injector has no user scope.
     */
    val userScopeKodein get() = if (injectorProvider.hasUserScope) injectorProvider.kodein else null

    val appScopeKodein get() = injectorProvider.kodein

    fun sendRenderCommand(viewId: ViewControllerId, stateMap: Map<String, Any?>, state: ViewState) {
        requireMainThreadIfNeeded("AppHelper sendRenderCommand")
        // A NullPointerException is logged as missing communication and any other throwable with
        // its stack trace, and nothing is rethrown to the caller.
        try {
            injectorProvider.kodein.instance<Communication>().sendRenderCommand(RenderCommand(viewId, stateMap, state))
        } catch (e: Throwable) {
            when (e) {
                is NullPointerException -> loge { "AppHelper sendRenderCommand: communication null" }
                else -> loge { "AppHelper sendRenderCommand: SendRenderCommandEvent error: ${e.stackTraceToString()}" }
            }
        }
    }

    /**
     * The not-null assertion throws NullPointerException when the delegate has no communication,
     * which also affects the log line in platformViewCreated.
     */
    val communication: Communication
        get() = appLifeCycleDelegate.communication!!

    /**
     * Resolved through the kodein on every access, so it follows the current injector.
     */
    val preferences get() = injectorProvider.kodein.preferences()

    val os get() = injectorProvider.kodein.instance<OS>()
}
