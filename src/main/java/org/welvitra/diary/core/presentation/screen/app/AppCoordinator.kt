/*
 * Runs the app-level coordinator. Through its companion it owns the dependency injector, and it
 * keeps the live view controllers keyed by ViewControllerId. It moves the app between no user, a
 * signed-in user, the demo user and the local-only user. Platform callbacks such as
 * platformViewCreated, appToForeground and platformViewDestroyed become AppEvents; the
 * listenToEvent block in init handles them by binding, creating or destroying controllers and by
 * forwarding sign-in callbacks to the log-in coordinator. Use-case results arrive in
 * listenToResult and become view results through fireResult. setupApp must run before anything
 * reads injectorProvider, and setupUser builds the user scope, then replays queued UserEvents and
 * one-shot ready listeners, while Preferences flags carry the demo and migration state shared by
 * setupUser, teardownUserScope, exitDemoMode and the migration results.
 */
package org.welvitra.diary.core.presentation.screen.app

import business.useCase.AppUseCase
import business.useCase.DemoUseCase
import business.useCase.IntegrationUseCase
import business.useCase.LocalOnlyUseCase
import common.currentTime
import common.isMainThread
import common.setFrozenNowMillis
import component.GetInputRequest
import component.architecture.ToRenderContent
import component.architecture.editEntity.EditEntityCoordinator
import component.auth.LogInData
import component.auth.SignInProvider
import component.backend.Backend
import component.di.AppLifeCycleDelegate
import component.di.ViewContext
import component.di.ViewContextInfo
import component.integration.IntegrationBackendApi
import component.platform.OS
import entity.support.sync.LocalDeviceInfo
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import operation.localOnly.MigrateLocalOnlyDataToRealUser
import operation.sync.GenerateNewUserData
import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.appcore.architecture.unbindAllViews
import org.welvitra.diary.appcore.business.useCase.EnvironmentUseCase
import org.welvitra.diary.core.component.*
import org.welvitra.diary.core.component.app.AppEventBus
import org.welvitra.diary.core.component.app.AppResumedToForegroundEvent
import org.welvitra.diary.core.component.app.NewViewEventEvent
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.component.architecture.EventInfo
import org.welvitra.diary.core.component.architecture.ViewState
import org.welvitra.diary.core.component.demo.DemoMode
import org.welvitra.diary.core.component.di.AppModule
import org.welvitra.diary.core.component.di.AppScopeDependenciesInitializer
import org.welvitra.diary.core.component.di.InjectorProvider
import org.welvitra.diary.core.component.di.PlatformKodeinModuleProvider
import org.welvitra.diary.core.component.di.UserScopeDependenciesInitializer
import org.welvitra.diary.core.component.localOnly.LocalOnlyMode
import org.welvitra.diary.core.component.localOnly.NoCloudBackend
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.data.repository.withLocalDatabase
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.communication.RenderCommand
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.presentation.screen.editTask.EditTaskViewController
import org.welvitra.diary.core.presentation.screen.entry.EntryViewController
import org.welvitra.diary.core.presentation.screen.intro.IntroViewController
import org.welvitra.diary.core.presentation.screen.logIn.CloudProviderOAuthCallbackErrorEvent
import org.welvitra.diary.core.presentation.screen.logIn.CloudProviderOAuthCallbackReceivedEvent
import org.welvitra.diary.core.presentation.screen.logIn.LogInViewController
import org.welvitra.diary.core.presentation.screen.logIn.LogInWithAppleRequestEvent
import org.welvitra.diary.core.presentation.screen.main.MainViewController
import org.welvitra.diary.core.presentation.screen.note.NoteViewController
import org.welvitra.diary.core.presentation.screen.user.HandleRemoteActionEvent
import org.welvitra.diary.core.presentation.screen.user.NavigateToViewEvent
import org.welvitra.diary.core.presentation.screen.user.UserCoordinator
import org.welvitra.diary.core.presentation.screen.user.UserEvent
import org.welvitra.diary.core.presentation.screen.user.UserViewController
import org.kodein.di.DirectDI
import org.kodein.di.factory
import org.kodein.di.instance
import org.kodein.di.instanceOrNull
import presentation.communication.Communication
import presentation.communication.ViewControllerId
import serializable.toSerializable
import utils.isAppView
import utils.isUserView
import utils.mapToStringJoinByComma

/**
 * Coordinator named "App" that takes AppEvents and emits results for AppViewState through
 * BaseCoordinator. getInstance resolves it from the injector, so the companion helpers and
 * platform callers reach the same object.
 */
class AppCoordinator (
        val preferences: Preferences,
        viewState: AppViewState,
        eventComposer: AppEventComposer,
        resultComposer: AppResultComposer
        ) : BaseCoordinator<AppViewState, AppEvent, AppEventComposer>  (
        "App" , viewState, eventComposer, resultComposer){

    /**
     * Launch target held while no user scope exists. platformViewCreated sets it, navigateTo sets
     * it when no UserCoordinator is available, and StartUpLaunchViewEvent sets it under the
     * benign-launch rule below.
     */
    var startingView: ViewControllerInfo? = null

    /**
     * Only one pending request is held, so a second GetInputEvent replaces the first before it is
     * answered, and that first callback then never runs.
     */
    var getInputRequest: GetInputRequest? = null

    /**
     * Live view controllers other than the user view controller, keyed by id. createUserChildView
     * adds entries; destroyViewController, destroyUserScopedViewControllers and
     * PlatformDestroyedEvent remove them.
     */
    val viewControllers: MutableMap<ViewControllerId, ViewController<*, *>> = hashMapOf()

    /**
     * Replacement params keyed by a temporary id, written by updateViewControllerInfo and read
     * when a ViewCreatedEvent carries that id. Entries are never removed, so each later creation
     * under the same temporary id gets them again.
     */
    private val updatedViewControllerParams: MutableMap<ViewControllerId, Map<String, Any>> = hashMapOf()

    /**
     * Filled by setupUser from the new user scope and cleared by destroyUserScopedViewControllers.
     * While it is null, user views are not bound and only LogIn and Intro views may be created.
     */
    var userViewController: UserViewController? = null

    /**
     * Invoked at the end of setupUser on the Proceeded path, read-only mode included. It does not
     * run when setupUser returns AlreadyInProgress, BlockedExistingAccount or
     * ProceededIntoMigration.
     */
    var onUserReady: (() -> Unit)? = null

    // Guards setupUser against being entered again while a call is still in progress.
    private var setupUserInProgress = false

    /**
     * Instance form of the companion fireUserEvent, without the main-thread check or logging. With
     * a user scope the event goes straight to UserCoordinator; otherwise it joins the shared
     * deferredUserEvents queue, which setupUser drains in order.
     */
    fun fireUserEvent(event: UserEvent) {
        val userCoordinator = getUserScopeKodein()?.instanceOrNull<UserCoordinator>()
        if (userCoordinator != null) {
            userCoordinator.fireEvent_(event)
        } else {
            deferredUserEvents.add(event)
        }
    }

    companion object {
        /**
         * Assigned by setupApp. Every companion accessor below reads it, so calling one before
         * setupApp throws UninitializedPropertyAccessException, which only getInstanceOrNull
         * catches.
         */
        lateinit var injectorProvider: InjectorProvider
        lateinit var appLifeCycleDelegate: AppLifeCycleDelegate

        /**
         * Copied from the setupApp argument. When it is true, setupUser builds no user scope and
         * simply reports Proceeded.
         */
        var readOnly = false

        /**
         * Makes setupApp idempotent: once it is true, later calls only replace
         * appLifeCycleDelegate.
         */
        var setupDone = false

        /**
         * Set when a HandleRemoteActionEvent had to be queued because no user scope existed yet.
         */
        var launchForWidgetAction = false

        // how long after migration the local-only source database is kept (7 days)
        private const val LOCAL_ONLY_RETENTION_WINDOW_MILLIS = 7 * 24 * 60 * 60 * 1000L

        // events fired before the user scope exists; flushed in setupUser
        val deferredUserEvents = mutableListOf<UserEvent>()

        // listeners invoked once the user scope is set up, then removed
        val autoRemovedUserReadyListeners = mutableListOf<(() -> Unit)>()

        /**
         * One injector serves both the app scope and, once hasUserScope is true, the user scope.
         * That is why getUserScopeKodein returns this same object or null.
         */
        fun getAppScopeKodein() = injectorProvider.kodein

        // null when there is no user scope yet
        fun getUserScopeKodein(): DirectDI? =
                if (injectorProvider.hasUserScope) injectorProvider.kodein else null

        fun getPreferences() = AppCoordinator.getAppScopeKodein().instance<Preferences>()

        fun getOs() = AppCoordinator.injectorProvider.kodein.instance<OS>()

        fun getCommunication() = appLifeCycleDelegate.communication

        fun getInstance() = injectorProvider.kodein.instance<AppCoordinator>()

        @get:JvmName("instanceValue")
        val instance: AppCoordinator get() = getInstance()

        @get:JvmName("preferencesValue")
        val preferences: Preferences get() = getPreferences()

        @get:JvmName("communicationValue")
        val communication: Communication? get() = getCommunication()

        @get:JvmName("appViewControllerValue")
        val appViewController: AppViewController get() = getAppViewController()

        /**
         * Any Throwable, including the uninitialized lateinit injector before setupApp or a failed
         * resolution, turns into null.
         */
        fun getInstanceOrNull() =
            try {
                injectorProvider.kodein.instanceOrNull<AppCoordinator>()
            } catch (e: Throwable) {
                null
            }

        fun getAppViewController() = injectorProvider.kodein.instance<AppViewController>()

        /**
         * Listeners added here run once inside the next non-read-only setupUser and are then
         * dropped. If a user scope already exists, they wait for the following setupUser call.
         */
        fun addAutoRemovedUserReadyListener(listener: () -> Unit) {
            autoRemovedUserReadyListeners.add(listener)
        }

        /**
         * Order matters here. injectorProvider is built before the DI holders are filled, because
         * getOs and getAppViewController both resolve from it. The app view controller is bound to
         * the fixed id "appViewId", which is why App views need no binding when a ViewCreatedEvent
         * arrives.
         */
        fun setupApp(
            appLifeCycleDelegate: AppLifeCycleDelegate,
            appScopeDependenciesInitializer: AppScopeDependenciesInitializer,
            userScopeDependenciesInitializer: UserScopeDependenciesInitializer,
            platformKodeinModuleProvider: PlatformKodeinModuleProvider,
            logger: Logger,
            environment: Environment,
            readOnly: Boolean
        ) {
            // A repeat call keeps the existing injector, DI holders and bindings, and only swaps
            // in the new lifecycle delegate. Its readOnly argument is ignored.
            if (setupDone) {
                loge { "AppCoordinator setupApp: setup done already" }
                AppCoordinator.appLifeCycleDelegate = appLifeCycleDelegate
                return
            }

            AppCoordinator.readOnly = readOnly
            AppCoordinator.appLifeCycleDelegate = appLifeCycleDelegate

            injectorProvider = InjectorProvider(
                AppModule(appScopeDependenciesInitializer).module,
                userScopeDependenciesInitializer,
                platformKodeinModuleProvider,
                appLifeCycleDelegate.fromMainThread,
                readOnly
            )

            // The global DI holders are filled from the arguments; the OS comes from the injector
            // built just above.
            DI.loggerAtomicReference.set(logger)
            DI.preferenceAtomicReference.set(appScopeDependenciesInitializer.preferenceEditor())
            DI.environmentAtomicReference.set(environment)
            DI.osAtomicReference.set(getOs())

            getAppViewController().bindView("appViewId")

            setupDone = true

        }



        /**
         * Resolves the coordinator from the injector instead of using this, so callers need no
         * coordinator reference.
         */
        fun fireAppEvent(event: AppEvent) {
            AppCoordinator.getAppScopeKodein().instance<AppCoordinator>().fireEvent_(event)
        }

        /**
         * On Apple platforms this throws IllegalArgumentException when called off the main thread,
         * before anything else happens. Without a user scope the event is queued for setupUser to
         * replay; a queued HandleRemoteActionEvent also sets launchForWidgetAction.
         */
        fun fireUserEvent(event: UserEvent) {
            if (DI.environment.isApple() && !isMainThread())
                throw IllegalArgumentException("AppCoordinator fireUserEvent: event: $event must be called on main thread")
            val userCoordinator = AppCoordinator.getUserScopeKodein()?.instanceOrNull<UserCoordinator>()
            if (userCoordinator != null) userCoordinator.fireEvent_(event)
            else {
                AppCoordinator.deferredUserEvents.add(event)
                loge { "AppCoordinator fireUserEvent: event: $event" }
                if (event is HandleRemoteActionEvent) launchForWidgetAction = true
            }
            loge { "AppCoordinator fireUserEvent: done, deferredUserEvents size: ${AppCoordinator.deferredUserEvents.size}" }
        }

        fun onNewEvent(eventInfo: EventInfo) {
            AppEventBus.fire(NewViewEventEvent(eventInfo))
        }

        /**
         * Goes through navigateTo, so before sign-in the request only replaces startingView.
         */
        fun newLaunchRequest(viewControllerInfo: ViewControllerInfo) {
            loge { "AppCoordinator newLaunchRequest: $viewControllerInfo" }
            AppCoordinator.getInstance().navigateTo(viewControllerInfo)
        }

        /**
         * Never throws to the caller. Any failure to resolve Communication or to send is logged,
         * and a NullPointerException is reported as a missing communication.
         */
        fun sendRenderCommand(
                viewControllerId: ViewControllerId,
                stateMap: Map<String, Any?>,
                state: ViewState
        ) {
            try {
                injectorProvider.kodein.instance<Communication>().sendRenderCommand(RenderCommand(viewControllerId, stateMap, state))
            } catch (e: Throwable) {
                if (e is NullPointerException)
                    loge { "AppCoordinator sendRenderCommand: communication null"}
                else
                    loge { "AppCoordinator sendRenderCommand: SendRenderCommandEvent error: ${e.stackTraceToString()}"}

            }
        }

    }

    /**
     * listenToResult is registered before SetupPreferences is started below, so that use case's
     * result already has a handler when it arrives.
     */
    init {
        loge { "AppCoordinator init: " }

        listenToResult {
            when (it) {
                is DemoUseCase.LoadDemoData.Success -> {
                    loge { "AppCoordinator: demo data loaded, navigating to main" }
                    fireResult(ToSetStartScreen(MainViewController.justLaunch()))
                }
                is IntegrationUseCase.CompleteOAuthResult.Success -> {
                    loge { "AppCoordinator: Integration OAuth complete for ${it.provider}" }
                    // Sync the provider's external calendars
                    processUseCase(IntegrationUseCase.SyncExternalCalendarsForProvider(
                        injectorProvider.kodein.instance<Repositories>(),
                        it.provider,
                        it.integrationId
                    ))
                }
                is IntegrationUseCase.CompleteOAuthResult.Error -> {
                    loge { "AppCoordinator: Integration OAuth failed: ${it.message}" }
                    fireResult(ToNotifyError(it.message))
                }
                is IntegrationUseCase.SyncExternalCalendarsForProviderResult.Error -> {
                    loge { "AppCoordinator: Integration calendar sync failed for ${it.provider}: ${it.message}" }
                    fireResult(ToNotifyError(it.message))
                }
                is EnvironmentUseCase.LaunchUrl.Error -> {
                    loge { "AppCoordinator: LaunchUrl failed: ${it.error}" }
                    // Let the log-in screen reset its OAuth state
                    val logInCoordinator = (viewControllers.values
                        .firstOrNull { vc -> vc is LogInViewController } as? LogInViewController)?.coordinator
                    if (logInCoordinator != null) {
                        // When the thrown error has no message, the localized string is used
                        // instead.
                        val msg = it.error.message ?: DI.strings.signin_could_not_open_page
                        logInCoordinator.fireEvent(
                            CloudProviderOAuthCallbackErrorEvent(msg))
                    } else {
                        loge { "AppCoordinator: LaunchUrl failed but no LogInViewController to reset" }
                    }
                }
                is AppUseCase.SetupPreferences.Success -> {
                    loge { "AppCoordinator setup preferences done" }
                    deleteRetainedLocalOnlySourceIfSafe()
                    it.uid?.let { uid -> setupUser(uid, it.signInProvider) }
                    // For uid "demo_user" with isDemo true and demoSetupComplete false, demo data
                    // is loaded. The same uid with demoSetupComplete true goes straight to main.
                    if (it.uid == "demo_user" && preferences.isDemo && !preferences.demoSetupComplete) {
                        fireResult(ToDemoLoading)
                        processUseCase(DemoUseCase.LoadDemoData(
                            injectorProvider.kodein.instance<Repositories>(),
                            injectorProvider.kodein.instance<NoCloudBackend>(),
                            preferences,
                            injectorProvider.kodein.instance<Networking>()
                        ))
                        startEventEmission()
                    } else {
                        fireResult(if (it.uid == null) {
                            ToSetStartScreen(ViewControllerInfo.intro())
                        } else {
                            ToSetStartScreen(MainViewController.justLaunch())
                        })
                        startEventEmission()
                    }
                }
                is LocalOnlyUseCase.GenerateInitialData.Success -> {
                    // The pending new-user configs have been consumed.
                    preferences.newUserConfigsData = null
                    fireResult(ToSetStartScreen(MainViewController.justLaunch()))
                    fireResult(LocalOnlySetupLoadingDone)
                    fireResult(ToNavigateToMain)
                }
                is LocalOnlyUseCase.GenerateInitialData.Error -> {
                    // Success and Error end the same way: the pending configs are cleared and main
                    // is shown. A failed generation therefore still lets the user in, and it is
                    // not retried because the configs are gone.
                    loge { "AppCoordinator: GenerateInitialData failed: ${it.error.message}" }
                    preferences.newUserConfigsData = null
                    fireResult(ToSetStartScreen(MainViewController.justLaunch()))
                    fireResult(LocalOnlySetupLoadingDone)
                    fireResult(ToNavigateToMain)
                }
                is LocalOnlyUseCase.MigrateToRealUser.Progress -> {
                    // Forwards the reporter's current and total counts to the migration progress
                    // screen.
                    fireResult(ToLocalOnlyMigrating(it.current, it.total))
                }
                is LocalOnlyUseCase.MigrateToRealUser.Success -> {
                    // Both local-only flags are cleared before completion is announced. The sync
                    // is requested only if a user view controller with a coordinator exists.
                    preferences.anonymous = false
                    preferences.localOnlyMigrationInProgress = false
                    fireResult(LocalOnlyMigratingDone)
                    fireResult(ToNavigateToMain)
                    // Sync everything under the signed-in user.
                    userViewController?.coordinator?.requestSyncAll()
                }
                is LocalOnlyUseCase.MigrateToRealUser.Error -> {
                    // Clearing the in-progress flag lets RetryLocalOnlyMigrationEvent start the
                    // migration again.
                    preferences.localOnlyMigrationInProgress = false
                    val msg = it.error.message
                    // Exact message matches choose a string key. Any other message, including
                    // null, maps to migration_error_unknown.
                    val key = when (msg) {
                        "local-only migration blocked: encryption key required" ->
                            "migration_error_encryption_key_missing"
                        "local-only migration blocked: target user not yet registered" ->
                            "migration_error_target_user_not_registered"
                        else -> "migration_error_unknown"
                    }
                    fireResult(LocalOnlyMigratingFailed(key, true))
                }
            }
        }


        processUseCase(AppUseCase.SetupPreferences(
                preferences
        ))


        // Only PreferencesUpdated events whose keys include the Preferences class's simple name
        // become PreferencesChangedEvent. Collection runs in coordinatorScope.
        EventBus.onEventOfFlow(PreferencesUpdated::class).filter { it.keys.contains(Preferences::class.simpleName) }.onEach {
            loge { "AppCoordinator preferenceChanged: ${it.keys.mapToStringJoinByComma { key ->  key } }"}
            fireEvent(PreferencesChangedEvent)
        }.launchIn(coordinatorScope)

        listenToEvent { event ->
            when {
                event is ViewCreatedEvent -> {
                    // Params stored by updateViewControllerInfo for this id replace the incoming
                    // params before any binding happens.
                    var viewControllerInfo = event.info.toViewControllerInfo()
                    val updatedParams = updatedViewControllerParams[viewControllerInfo.id]
                    if (updatedParams != null) {
                        loge { "AppCoordinator using updated params: ${updatedParams}" }
                        viewControllerInfo = viewControllerInfo.copy(params = updatedParams)
                    }
                    val viewId = event.viewId
                    val viewControllerId = viewControllerInfo.id
                    // Binding rules: App views are skipped because setupApp bound them, User views
                    // go to userViewController when it exists, and every other view reuses or
                    // creates its controller.
                    when {
                        viewControllerInfo.isAppView() -> {
                            //app already bind to viewId
                        }
                        viewControllerInfo.isUserView() -> {
                            userViewController?.bindView(viewId)
                        }
                        else -> {
                            // While no user is ready, only LogIn and Intro views may get
                            // controllers. Any other type is logged and left unbound.
                            if (userViewController == null && viewControllerId.viewType !in setOf("LogIn", "Intro")) {
                                loge { "AppCoordinator ViewCreatedEvent: error: request for type $viewControllerId when user not ready" }
                            } else {
                                // An existing controller with the same id is rebound to the new
                                // view rather than recreated.
                                val existingVc = viewControllers[viewControllerId]
                                if (existingVc == null) {
                                    createUserChildView(viewControllerInfo, viewId)
                                } else {
                                    existingVc.bindView(viewId)
                                    loge { "AppCoordinator: bind to existing view controller $viewControllerId, viewId: $viewId"  }
                                }

                            }
                        }
                    }
                    // Every creation of the App view emits ToRenderContent, after binding.
                    if (viewControllerInfo.id.viewType == "App") fireResult(ToRenderContent)
                }
                event is ChildViewCreatedEvent -> {
                    // Child binding is delegated to the parent controller. A child whose parent is
                    // not in the map is ignored.
                    val parentViewController = viewControllers[event.parent.toViewControllerId()]
                    parentViewController?.bindChild(event.controllerId.toViewControllerId(), event.viewId)
                }
                event is AppToForegroundEvent -> {
                    userViewController?.coordinator?.appDidEnterForeground()
                    fireResult(ToCheckConnectivityState)
                }
                event is ViewDestroyedEvent -> {
                    val startTime = dateTimeNow()
                    loge { "AppCoordinator viewDestroyed: ${event.info.id.toViewControllerId().asStringId}" }
                    val viewControllerInfo = event.info.toViewControllerInfo()
                    val viewId = event.viewId
                    val id = viewControllerInfo.id
                    // App and User views are not unbound here. App stays bound from setupApp, and
                    // the user view controller is released by the teardown paths.
                    if (viewControllerInfo.id.viewType !in setOf("App", "User")) {
                        viewControllers[id]?.unbindView(viewId)
                    }
                    // Ids are collected and removed after the loop, because removing from the
                    // HashMap while iterating its values would throw
                    // ConcurrentModificationException. Passing the list makes
                    // destroyViewController skip its own removal.
                    val destroyedViews = mutableListOf<ViewControllerId>()
                    viewControllers.values.forEach {
                        if (it.shouldDestroy)  {
                            destroyViewController(it, destroyedViews)
                        }
                    }
                    destroyedViews.forEach { viewControllers.remove(it) }
                    loge { "AppCoordinator viewDestroyed: done for ${event.info.id.toViewControllerId().asStringId}, spent: ${dateTimeNow() - startTime}" }
                }
                event is ChildViewDestroyedEvent -> {
                    val parentViewController = viewControllers[event.parent.toViewControllerId()]
                    parentViewController?.unbindChild(event.controllerId.toViewControllerId(), event.viewId)

                }
                event is DestroyViewControllerRequestEvent -> {
                    viewControllers[event.controllerId.toViewControllerId()]?.let {
                        destroyViewController(it)
                    }
                }
                event is PlatformReadyEvent -> {
                    fireResult(PlatformViewReady)
                }
                event is PlatformDestroyedEvent -> {
                    // Every mapped controller is destroyed, the user view controller is only
                    // unbound, and the map is cleared before AppStopped carries the platform's
                    // reason.
                    viewControllers.forEach {
                        loge { "AppCoordinator platformViewDestroyed: destroy: ${it.key}" }
                        it.value.destroy()
                    }
                    userViewController?.let { it.unbindAllViews() }
                    viewControllers.clear()
                    fireResult(AppStopped(event.reason))
                }
                event is GetInputEvent -> {
                    getInputRequest = event.request
                }
                event is GetInputDoneEvent -> {
                    // The request is one-shot: it is cleared after its callback runs. A done event
                    // with no pending request, or without input, does not call it.
                    event.input?.let { input -> getInputRequest?.onResult?.invoke(input) }
                    getInputRequest = null
                }
                event is DroppedMediaFilesEvent -> {
                    // The first match wins: an entry or note in editing state, or any task editor.
                    // When several match, HashMap iteration order decides.
                    val editingCoordinator = viewControllers.values.firstOrNull { vc ->
                        (vc is EntryViewController && vc.viewState.onEditing) ||
                        (vc is NoteViewController && vc.viewState.onEditing) ||
                        vc is EditTaskViewController
                    }?.coordinator
                    // With no editor, a new entry holding the media is opened through
                    // fireUserEvent, which queues it when no user scope exists. A matched editor
                    // whose coordinator is not an EditEntityCoordinator ignores the drop.
                    if (editingCoordinator == null) {
                        //create new entry with medias
                        val newEntryViewControllerInfo =
                            EntryViewController.newEntry(NewItemInfo.withDeviceMedias(event.mediaFiles.map { it.toDeviceFileInfo() }))
                        fireUserEvent(NavigateToViewEvent(newEntryViewControllerInfo))
                    } else if (editingCoordinator is EditEntityCoordinator<*, *, *, *>) {
                        //add the medias to the item being edited
                        editingCoordinator.dropMedias(event.mediaFiles.map { it.toDeviceFileInfo() })
                    }
                }
                event is SetFrozenClockEvent -> {
                    setFrozenNowMillis(event.epochMillis)
                }
                event is StartDemoEvent -> {
                    // Starting the demo from local-only first destroys the local user's
                    // controllers. DemoMode then switches preferences and setupUser builds the
                    // demo_user scope. Any result other than Proceeded is only logged, and demo
                    // data loading starts regardless.
                    injectorProvider.kodein.instance<Analytics>().logEvent("start_demo")
                    if (preferences.isLocalOnly) {
                        destroyUserScopedViewControllers()
                    }
                    DemoMode.enterDemoMode(preferences)
                    val setupResult = setupUser("demo_user", null)
                    when (setupResult) {
                        SetupUserResult.Proceeded -> Unit
                        SetupUserResult.AlreadyInProgress -> loge { "StartDemoEvent: unexpected setupUser result: $setupResult" }
                        SetupUserResult.BlockedExistingAccount -> loge { "StartDemoEvent: unexpected setupUser result: $setupResult" }
                        SetupUserResult.ProceededIntoMigration -> loge { "StartDemoEvent: unexpected ProceededIntoMigration from demo setupUser" }
                    }
                    fireResult(ToDemoLoading)
                    processUseCase(DemoUseCase.LoadDemoData(
                        injectorProvider.kodein.instance<Repositories>(),
                        injectorProvider.kodein.instance<NoCloudBackend>(),
                        preferences,
                        injectorProvider.kodein.instance<Networking>()
                    ))
                }
                event is ExitDemoModeEvent -> {
                    exitDemoMode()
                }
                event is StartLocalOnlyEvent -> {
                    injectorProvider.kodein.instance<Analytics>().logEvent("local_only_entered")
                    LocalOnlyMode.enterLocalOnlyMode(preferences, event.acceptChallenge)
                    // The setupUser result is not checked here. The user scope is read back below,
                    // and if it is missing, main is shown without generating data.
                    setupUser("local_user", null)
                    // Generate initial data only when new-user configs are pending.
                    val configsData = preferences.newUserConfigsData
                    if (configsData != null) {
                        val userKodein = getUserScopeKodein()
                        if (userKodein != null) {
                            fireResult(ToLocalOnlySetupLoading)
                            // The operation is wrapped in a provider so it is built when the use
                            // case runs, using repositories and backend from the user scope
                            // captured here.
                            val operationProvider: () -> GenerateNewUserData = {
                                GenerateNewUserData(
                                    data = configsData,
                                    repositories = userKodein.instance<Repositories>(),
                                    preferences = preferences,
                                    backend = userKodein.instance<Backend>(),
                                    os = AppCoordinator.getOs(),
                                )
                            }
                            processUseCase(LocalOnlyUseCase.GenerateInitialData(operationProvider))
                        } else {
                            loge { "StartLocalOnlyEvent: userScopeKodein unavailable after setupUser" }
                            fireResult(ToSetStartScreen(MainViewController.justLaunch()))
                            fireResult(ToNavigateToMain)
                        }
                    } else {
                        // No pending configs: go straight to main.
                        fireResult(ToSetStartScreen(MainViewController.justLaunch()))
                        fireResult(ToNavigateToMain)
                    }
                }
                event is RetryLocalOnlyMigrationEvent -> {
                    // A retry is refused while the migration is complete or already running.
                    // Otherwise the in-progress flag is set first, the progress screen shows 0 of
                    // 0, and the migration runs against the current user scope.
                    when {
                        preferences.localOnlyMigrationComplete -> {
                            loge { "AppCoordinator RetryLocalOnlyMigrationEvent: ignored, migration already complete" }
                        }
                        preferences.localOnlyMigrationInProgress -> {
                            loge { "AppCoordinator RetryLocalOnlyMigrationEvent: ignored, migration already in progress" }
                        }
                        else -> {
                            preferences.localOnlyMigrationInProgress = true
                            fireResult(ToLocalOnlyMigrating(0, 0))
                            startLocalOnlyMigration()
                        }
                    }
                }
                event is KeepLocalOnlyDataAndSignOutEvent -> {
                    restoreLocalOnlyModeAfterMigrationFailure()
                }
                event is DismissMigrationFailedDialogEvent -> {
                    fireResult(LocalOnlyMigratingDone)
                }
                event is AppleSignInGotDataEvent -> {
                    // Unlike the OAuth handlers, a missing log-in view controller here throws
                    // IllegalStateException through error().
                    val logInCoordinator = (viewControllers.values.firstOrNull { it is LogInViewController }
                        as? LogInViewController)?.coordinator
                        ?: error("AppCoordinator AppleSignInGotDataEvent: LogInViewController not found")
                    logInCoordinator.fireEvent(
                        LogInWithAppleRequestEvent(
                            acceptChallenge = true,
                            data = LogInData.Apple(
                                idToken = event.idToken,
                                authorizationCode = event.code,
                                givenName = event.givenName,
                                familyName = event.familyName
                            ).toSerializable()
                        )
                    )
                }
                event is CloudProviderOAuthCodeReceivedEvent -> {
                    // An unrecognized provider id is logged and dropped before any log-in lookup.
                    val provider = SignInProvider.fromProviderId(event.provider)
                    if (provider != null) {
                        val logInCoordinator = (viewControllers.values
                            .firstOrNull { it is LogInViewController } as? LogInViewController)?.coordinator
                        if (logInCoordinator != null) {
                            logInCoordinator.fireEvent(
                                CloudProviderOAuthCallbackReceivedEvent(
                                    code = event.code,
                                    provider = provider.toSerializable(),
                                    state = event.state,
                                    hostname = event.hostname
                                )
                            )
                        } else {
                            loge { "AppCoordinator CloudProviderOAuthCodeReceivedEvent: LogInViewController not found" }
                        }
                    } else {
                        loge { "AppCoordinator CloudProviderOAuthCodeReceivedEvent: unknown provider: ${event.provider}" }
                    }
                }
                event is CloudProviderOAuthErrorEvent -> {
                    loge { "AppCoordinator CloudProviderOAuthErrorEvent: ${event.error}" }
                    val logInCoordinator = (viewControllers.values
                        .firstOrNull { it is LogInViewController } as? LogInViewController)?.coordinator
                    if (logInCoordinator != null) {
                        logInCoordinator.fireEvent(
                            CloudProviderOAuthCallbackErrorEvent(event.error)
                        )
                    } else {
                        loge { "AppCoordinator CloudProviderOAuthErrorEvent: LogInViewController not found" }
                    }
                }
                event is IntegrationOAuthCodeReceivedEvent -> {
                    // Results from this use case come back through the CompleteOAuthResult
                    // branches in listenToResult.
                    processUseCase(IntegrationUseCase.CompleteOAuth(
                        preferences = preferences,
                        integrationBackendApi = injectorProvider.kodein.instance<IntegrationBackendApi>(),
                        repositories = injectorProvider.kodein.instance<Repositories>(),
                        code = event.code,
                        state = event.state
                    ))
                }
                event is StartUpLaunchViewEvent -> {
                    // Trace: a stored benign launch followed by a substantive one is replaced and
                    // logged. A stored substantive launch followed by a benign one is kept, with
                    // no log. Two substantive launches keep the second and log.
                    val current = startingView
                    if (current == null) {
                        startingView = event.info
                    } else {
                        // A substantive launch view replaces a benign main launch, a benign one
                        // never replaces a substantive one. Non-benign repeats are logged.
                        if (current.isBenignMainLaunch() || !event.info.isBenignMainLaunch()) {
                            startingView = event.info
                        }
                        if (!event.info.isBenignMainLaunch()) {
                            loge { "AppCoordinator StartUpLaunchViewEvent: startingView already set to $current, attempt to set to ${event.info}" }
                        }
                    }
                }
            }
        }

    }

    /**
     * Builds the controller through the app-scope factory keyed by ViewControllerInfo and binds it
     * to the view id. It then stores the controller under info.id, replacing any entry with that
     * id.
     */
    fun createUserChildView(info: ViewControllerInfo, viewId: String): ViewController<*, *> {
        val vc = getAppScopeKodein().factory<ViewControllerInfo, ViewController<*, *>>().invoke(info)
        loge { "AppCoordinator: created and bind view controller: ${info.id}, viewId: $viewId" }
        vc.bindView(viewId)
        viewControllers[info.id] = vc
        return vc
    }

    fun getViewController(id: ViewControllerId) =
            viewControllers[id]

    /**
     * Views are unbound before destroy. Because add returns a non-null Boolean, the Elvis removal
     * runs only when destroyedViews is null; otherwise removal is left to the caller.
     * ViewControllerDestroyed is emitted in both cases.
     */
    private fun destroyViewController(viewController: ViewController<*, *>, destroyedViews: MutableList<ViewControllerId>? = null) {
        loge { "AppCoordinator destroyViewController: destroying: ${viewController.id}"}
        viewController.unbindAllViews()
        viewController.destroy()
        destroyedViews?.add(viewController.id) ?: viewControllers.remove(viewController.id)
        fireResult(ViewControllerDestroyed(viewController.id))
    }


    // Destroys every view controller except log-in, intro and app ones, plus the user view controller.
    private fun destroyUserScopedViewControllers() {
        // Log-in, intro and app controllers survive, so the sign-in flow stays usable.
        // filterValues returns a new map, which allows removing from viewControllers inside the
        // loop.
        val vcsToDestroy = viewControllers.filterValues { it !is LogInViewController && it !is IntroViewController && it !is AppViewController }
        vcsToDestroy.forEach { (id, vc) ->
            vc.unbindAllViews()
            vc.destroy()
            viewControllers.remove(id)
        }
        userViewController?.let { it.unbindAllViews() }
        userViewController?.destroy()
        userViewController = null
    }

    /**
     * Clears the stored uid, refresh token and encryption key, and closes the local database
     * before the injector releases the user scope, while that database instance can still be
     * resolved.
     */
    private fun teardownUserScope() {
        // Read before the user scope is torn down.
        val wasPostMigration = preferences.localOnlyMigrationComplete
        destroyUserScopedViewControllers()
        with(injectorProvider) {
            val appPreferences = kodein.instance<Preferences>()
            appPreferences.userUID = null
            appPreferences.setString("firebaseRefreshToken", null)
            appPreferences.encryptionKey = null
            kodein.instance<LocalDatabase>().close()
            userScopeReleased()
        }
        // After a completed migration, also remove the local-only database and state.
        if (wasPostMigration) {
            injectorProvider.initializer.deleteDatabaseFiles("local_user")
            LocalOnlyMode.clearLocalOnlyState(preferences)
        }
    }

    /**
     * Tears down the user scope, then sends the view back to intro.
     */
    fun userReleased() {
        teardownUserScope()
        fireResult(ToIntroView)
    }

    /**
     * The demo database files are deleted after teardown has closed the database. A demo started
     * from local-only returns to the local user, keeping the challenge setting and the entry time;
     * otherwise the intro is shown.
     */
    private fun exitDemoMode() {
        // Read the flag before leaving demo mode.
        val startedFromLocalOnly = preferences.demoStartedFromLocalOnly
        DemoMode.exitDemoMode(preferences)
        teardownUserScope()
        injectorProvider.initializer.deleteDatabaseFiles("demo_user")
        fireResult(DemoLoadingDone)
        if (startedFromLocalOnly) {
            val acceptChallenge = preferences.localOnlyAcceptChallenge
            val enteredAt = preferences.localOnlyEnteredAt
            LocalOnlyMode.enterLocalOnlyMode(preferences, acceptChallenge)
            // Restore the original entry timestamp.
            if (enteredAt != 0L) preferences.localOnlyEnteredAt = enteredAt
            setupUser("local_user", null)
            fireResult(ToSetStartScreen(MainViewController.justLaunch()))
            fireResult(ToNavigateToMain)
        } else {
            fireResult(ToIntroView)
        }
    }

    /**
     * The platform injector receives the new ViewContext before PlatformReadyEvent is fired. The
     * supplied start view then overwrites any earlier startingView.
     */
    fun platformViewCreated(viewContext: ViewContext, startView: ViewControllerInfo) {
        AppCoordinator.appLifeCycleDelegate.viewControllerCreated(viewContext)
        appLifeCycleDelegate.isForeground = true

        AppCoordinator.injectorProvider.setPlatformKodein(ViewContextInfo(viewContext))

        fireEvent(PlatformReadyEvent(viewContext))

        startingView = startView
        loge { "AppCoordinator platformViewCreated: ok" }
    }

    /**
     * Public entry point to the protected fireEvent, used by the companion fireAppEvent.
     */
    fun fireEvent_(event: AppEvent) {
        fireEvent(event)
    }

    // Migrates the local-only data into the signed-in user's repositories.
    private fun startLocalOnlyMigration() {
        // Target repositories come from the current signed-in user scope. Source repositories are
        // built inside the use case over a separate local_user database opened through the tagged
        // factory. The progress reporter feeds the Progress results handled in init.
        val repositories = injectorProvider.kodein.instance<Repositories>()
        val getLocalDatabase = injectorProvider.kodein.factory<String, LocalDatabase>(tag = "getLocalDatabase")
        processUseCase(
            LocalOnlyUseCase.MigrateToRealUser { progressReporter ->
                val localRepositories = repositories.withLocalDatabase(
                    "local_user",
                    getLocalDatabase("local_user"),
                )
                MigrateLocalOnlyDataToRealUser(
                    localRepositories,
                    repositories,
                    preferences,
                    progressReporter,
                )
            },
        )
    }

    // Re-enters local-only mode under the local user after a failed migration.
    private fun restoreLocalOnlyModeAfterMigrationFailure() {
        // Values read before teardown are written back after enterLocalOnlyMode. The in-progress
        // flag is cleared and the failure dialog is closed first. Unlike exitDemoMode, no
        // ToNavigateToMain follows, only a new start screen.
        val acceptChallenge = preferences.localOnlyAcceptChallenge
        val enteredAt = preferences.localOnlyEnteredAt
        preferences.localOnlyMigrationInProgress = false
        fireResult(LocalOnlyMigratingDone)
        teardownUserScope()
        LocalOnlyMode.enterLocalOnlyMode(preferences, acceptChallenge)
        // Restore the original entry timestamp.
        if (enteredAt != 0L) preferences.localOnlyEnteredAt = enteredAt
        setupUser("local_user", null)
        fireResult(ToSetStartScreen(MainViewController.justLaunch()))
    }

    // Deletes the retained local-only database once its deletion time has passed and a sync
    // happened within the retention window.
    private fun deleteRetainedLocalOnlySourceIfSafe() {
        // Example: canBeDeletedAt 1,000,000,000 gives a window start 604,800,000 earlier, at
        // 395,200,000. Once now reaches 1,000,000,000, a last sync at 400,000,000 allows deletion,
        // while one at 300,000,000 returns early. A zero deletion time means nothing is scheduled.
        if (!preferences.localOnlyMigrationComplete) return
        val sourceDbCanBeDeletedAt = preferences.localOnlySourceDbCanBeDeletedAt
        if (sourceDbCanBeDeletedAt == 0L || currentTime() < sourceDbCanBeDeletedAt) return
        val lastSuccessfulSyncTime = preferences.lastSuccessfulSyncTime
        val retentionStartedAt = sourceDbCanBeDeletedAt - LOCAL_ONLY_RETENTION_WINDOW_MILLIS
        if (lastSuccessfulSyncTime < retentionStartedAt) return

        injectorProvider.initializer.deleteDatabaseFiles("local_user")
        LocalOnlyMode.clearLocalOnlyState(preferences)
    }

    /**
     * Maps temp to stable for the view layer and remembers newParams under temp, so a later
     * ViewCreatedEvent for temp is created with them.
     */
    fun updateViewControllerInfo(temp: ViewControllerId, stable: ViewControllerId, newParams: Map<String, Any>) {
        fireResult(ToAddToDifferentiatorMap(temp, stable))
        updatedViewControllerParams[temp] = newParams
    }

    /**
     * The foreground flag is set before AppEventBus listeners and the coordinator's own handler
     * run.
     */
    fun appToForeground() {
        appLifeCycleDelegate.isForeground = true
        AppEventBus.fire(AppResumedToForegroundEvent)
        fireEvent(AppToForegroundEvent)
    }

    fun appToBackground() {
        // lastSeen is recorded only when the lock is enabled; otherwise backgrounding leaves it
        // unchanged.
        if (preferences.lockEnabled) {
            preferences.lastSeen = currentTime()
        }
        appLifeCycleDelegate.isForeground = false
        AppEventBus.fire(org.welvitra.diary.core.component.app.AppToBackgroundEvent)
        fireEvent(AppToBackgroundEvent)
    }

    /**
     * The injector drops its platform part before PlatformDestroyedEvent tears down the
     * controllers, and the lifecycle delegate is notified last.
     */
    fun platformViewDestroyed(reason: String) {
        loge { "AppCoordinator platformViewDestroyed: " }
        injectorProvider.platformDestroyed()
        fireEvent(PlatformDestroyedEvent(reason))
        appLifeCycleDelegate.viewControllerDestroyed()
    }

    /**
     * Without a user scope the view only becomes startingView. With one, UserCoordinator navigates
     * at once.
     */
    fun navigateTo(view: ViewControllerInfo) {
        val userCoordinator = getUserScopeKodein()?.instance<UserCoordinator>()
        loge { "AppCoordinator navigateTo: $view, has user scope: ${userCoordinator != null}" }
        if (userCoordinator == null) {
            startingView = view
        } else {
            userCoordinator.navigateTo(view)
        }
    }

    /**
     * Returns which path was taken. The real-user migration branch depends on isLocalOnly,
     * localOnlyMigrationInProgress, localOnlyMigrationComplete and isNewAccount, read together
     * from preferences.
     */
    fun setupUser(uid: String, provider: SignInProvider?, isNewAccount: Boolean = false): SetupUserResult {
        // A call made while another is still running returns AlreadyInProgress at once. The
        // finally block resets the flag on every return and on exceptions.
        if (setupUserInProgress) {
            loge { "AppCoordinator setupUser: ignored, another setupUser call already in progress for uid=$uid" }
            return SetupUserResult.AlreadyInProgress
        }
        setupUserInProgress = true
        try {
            if (uid == "local_user" && !preferences.isLocalOnly) {
                loge { "AppCoordinator setupUser: stored uid==LOCAL_UID but isLocalOnly=false \u2014 real-account UID collides with local-only sentinel" }
            }
            // Example: isLocalOnly true, no migration running, uid "u1" and no completed migration
            // give true. Uid "local_user", or a completed migration, gives false.
            val shouldMigrateToRealUser =
                (preferences.isLocalOnly || preferences.localOnlyMigrationInProgress) &&
                uid != "local_user" &&
                !preferences.localOnlyMigrationComplete

            // Signing in to an existing account from local-only mode does not migrate:
            // stay in local-only mode, drop the account's sign-in data and report the failure.
            if (shouldMigrateToRealUser && preferences.isLocalOnly && !preferences.localOnlyMigrationInProgress && !isNewAccount) {
                loge { "AppCoordinator setupUser: blocking existing-account migration for uid=$uid" }
                // The challenge setting and entry time survive re-entering local-only mode. The
                // account's profile and token preferences are cleared, and no user scope is built,
                // so onUserReady does not run. The failure is reported with false as its second
                // argument, where the migration error path passes true.
                val acceptChallenge = preferences.localOnlyAcceptChallenge
                val enteredAt = preferences.localOnlyEnteredAt
                LocalOnlyMode.enterLocalOnlyMode(preferences, acceptChallenge)
                if (enteredAt != 0L) preferences.localOnlyEnteredAt = enteredAt
                preferences.userEmail = null
                preferences.userName = ""
                preferences.userPhotoUri = null
                preferences.setSignInProvider(uid, null)
                preferences.setString("firebaseIdToken", null)
                preferences.setString("firebaseRefreshToken", null)
                preferences.setString("firebaseIdTokenExpiration", null)
                preferences.backendWelcomeEntry = null
                fireResult(LocalOnlyMigratingFailed(
                    "migration_error_existing_account",
                    false,
                ))
                return SetupUserResult.BlockedExistingAccount
            }

            // Reached with true only for a new account, or when a migration is already marked in
            // progress.
            if (shouldMigrateToRealUser) {
                // Mark the migration as in progress before the user scope is rebuilt.
                preferences.localOnlyMigrationInProgress = true
                preferences.isLocalOnly = false
            }
            // In read-only mode no scope is built and deferred events stay queued, yet the
            // migration flags above may already be set and Proceeded is returned.
            if (!readOnly) {
                if (shouldMigrateToRealUser) {
                    // The local user's controllers are destroyed before the scope is rebuilt for
                    // the real uid.
                    destroyUserScopedViewControllers()
                }

                injectorProvider.setUserKodein(uid, provider)
                // Allocate a device id for this account on first sign-in.
                if (preferences.getLocalDeviceInfo(uid) == null) {
                    preferences.setLocalDeviceInfo(uid, LocalDeviceInfo(IdGenerator.newId(), 31))
                }

                // Fetch the user view controller from the new user scope.
                userViewController = getUserScopeKodein()?.instance<UserViewController>()

                // Deferred events are replayed in arrival order. Then both the queue and the
                // one-shot listeners are cleared so nothing runs twice.
                val userCoordinator = injectorProvider.kodein.instanceOrNull<UserCoordinator>()!!

                deferredUserEvents.forEach {
                    userCoordinator.fireEvent(it)
                }
                deferredUserEvents.clear()

                autoRemovedUserReadyListeners.forEach { it() }
                autoRemovedUserReadyListeners.clear()

                // A migration returns before onUserReady, and the migration results handled in
                // init drive navigation instead.
                if (shouldMigrateToRealUser) {
                    fireResult(ToLocalOnlyMigrating(0, 0))
                    startLocalOnlyMigration()
                    return SetupUserResult.ProceededIntoMigration
                }
            }

            onUserReady?.invoke()
            return SetupUserResult.Proceeded
        } finally {
            setupUserInProgress = false
        }
    }
}
