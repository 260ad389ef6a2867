/*
 * Coordinates the signed-in user's background work: syncing, pushing local changes to the backend,
 * asset transfers, timer refreshing, notification scheduling and in-app prompts. The constructor
 * subscribes to EventBus, AppEventBus and the coordinator's own events and results, and maps each
 * signal onto a `fireEvent` or `fireResult`. Asset and sync requests go through
 * `userOperationRequestChannel` to a collector that drops any operation already running.
 * `userOperations` tracks running work and is published as `UpdateOperations` whenever it changes.
 * Change submissions are held in `pendingSubmitRequests` and flushed every three seconds by a
 * loop. A separate `timerJob` ticks the timer display while a timer is active.
 */
package org.welvitra.diary.core.presentation.screen.user

import business.useCase.AttributionUseCase
import business.useCase.MediaUseCase
import business.useCase.PlannerUseCase
import business.useCase.RemoteActionUseCase
import business.useCase.TimerUseCase

import com.soywiz.klock.hours
import com.soywiz.klock.minutes

import common.currentTime
import common.mainDispatcher

import component.backend.UpdateServerDataRequest
import component.encryption.UserProvidedEncryptionInfo
import component.sync.SyncState

import entity.support.TimerState

import io.ktor.util.toLowerCasePreservingASCIIRules

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import org.welvitra.diary.appcore.business.useCase.LocalNotificationUseCase
import org.welvitra.diary.appcore.business.useCase.SyncUseCase
import org.welvitra.diary.appcore.business.useCase.UserUseCase
import org.welvitra.diary.appcore.entity.support.AidingModel
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.AssetsCreated
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DataImportDone
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.LinkedSubtaskRotationNeeded
import org.welvitra.diary.core.component.NewDayEvent
import org.welvitra.diary.core.component.NewEntryCreated
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.ScheduleNotificationsRequestEvent
import org.welvitra.diary.core.component.SubmitDataChangesToRemote
import org.welvitra.diary.core.component.TimerStateChangedEvent
import org.welvitra.diary.core.component.UpdateLastUsedContextRequestEvent
import org.welvitra.diary.core.component.UpdatedSchedulerNextInstanceEvent
import org.welvitra.diary.core.component.UserInfoUpdated
import org.welvitra.diary.core.component.getWebDbRebuildNotice
import org.welvitra.diary.core.component.needForceReupload
import org.welvitra.diary.core.component.setLastSuccessfulSyncTime
import org.welvitra.diary.core.component.setWebDbRebuildNotice
import org.welvitra.diary.core.component.setWifiUploadOnly
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.component.submittedRemoteActions
import org.welvitra.diary.core.component.app.AppEventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.component.platform.formatSimple
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.isBeforeToday
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.core.presentation.screen.app.StartUpLaunchViewEvent
import org.welvitra.diary.core.presentation.screen.editScheduler.EditSchedulerViewController
import org.welvitra.diary.core.presentation.screen.logIn.LogInUseCase
import org.welvitra.diary.core.presentation.screen.main.MainViewController
import org.welvitra.diary.core.presentation.screen.main.NewConfigsEvent
import org.welvitra.diary.core.remoteAction.RemoteAction

import presentation.NavigationCommand
import presentation.communication.configs.LinkedSubtaskRotationConfigs
import presentation.screen.main.MainViewConfigs
import presentation.screen.user.DoOnce
import presentation.screen.user.Operations
import presentation.support.InAppNotification
import presentation.support.InAppNotificationAction

import serializable.MainViewConfigsSerializable
import serializable.toSerializable

import utils.isMainView
import utils.toSchedulingDate

/**
 * When `readOnlyMode` is true, `startEventEmission` is skipped and user info is never loaded.
 * Every other subscription is still set up.
 */
class UserCoordinator(
    val readOnlyMode: Boolean,
    val appCoordinator: AppCoordinator,
    internal val preferences: Preferences,
    repositories: Repositories,
    viewState: UserViewState,
    eventComposer: UserEventComposer,
    resultComposer: UserResultComposer
) : BaseCoordinator<UserViewState, UserEvent, UserEventComposer>(
    viewType = "User",
    viewState = viewState,
    eventComposer,
    resultComposer,
    doNotDeferResults = true
){

    /**
     * This scope is separate from `coordinatorScope` and uses the main dispatcher. It runs channel
     * sends, sync requests, the operation collector and the retrigger delay. `destroy` cancels it
     * explicitly.
     */
    private val scope = CoroutineScope(mainDispatcher)

    /**
     * The channel is created with no capacity argument, so it is a rendezvous channel. Each `send`
     * suspends until the collector receives it, which is why every send is wrapped in
     * `scope.launch`.
     */
    internal val userOperationRequestChannel = Channel<UserOperation>()
    /**
     * Holds the operations currently running. Entries are added by `start` and removed by `done`
     * with an operation id. `onProcessingSet` feeds both the duplicate filter and the
     * `UpdateOperations` result.
     */
    internal val userOperations = Operations(mutableMapOf())
    /**
     * A `var`, so `appDidEnterForeground` can replace it with a fresh `DoOnce` at the start of a
     * new sync cycle, which lets the first-sync block run again.
     */
    var doAfterFistSyncOfTheDayFlag = DoOnce()
    var generateInitialDataFlag = DoOnce()
    var startTimerFlag = DoOnce()

    /**
     * Non-null only while the one-second refresh loop is running. `setupTimerRefreshingIfNeeded`
     * uses it as a guard so that at most one loop exists.
     */
    private var timerJob: Job? = null
    /**
     * Set while a delayed full-sync retrigger is scheduled. Further sync results in those three
     * seconds then do not schedule a second one.
     */
    private var retriggerPending = false

    /**
     * Fed by the `SubmitDataChangesToRemote` collector and drained by the batching loop. Both run
     * on `coordinatorScope`.
     */
    private val pendingSubmitRequests = mutableListOf<SubmitDataChangesToRemote>()

    init {

        loge { "UserCoordinator init: readOnly: $readOnlyMode" }

        if (!readOnlyMode) startEventEmission()

        // `onStart` emits before `debounce`, so the first load also waits 500 ms. A burst of
        // database updates collapses into a single `LoadUnitsAndTimerPreferencesEvent`.
        EventBus.onDatabasesUpdatedFlow(AidingModel)
            .onStart { emit(Unit) }
            .debounce(500.milliseconds)
            .onEach {
                fireEvent(LoadUnitsAndTimerPreferencesEvent)
            }.launchIn(coordinatorScope)

        // `onStart` is placed after `debounce`, so the initial user-info load fires immediately.
        // Only later `UserInfoUpdated` bursts are debounced. The trailing read-only filter blocks
        // both kinds of emission.
        EventBus.onEventFlow()
            .filter { it is UserInfoUpdated }
            .debounce(500.milliseconds)
            .onStart<Any> { emit(Unit) }
            .filter { !readOnlyMode }
            .onEach {
                fireEvent(LoadUserInfoEvent)
            }.launchIn(coordinatorScope)

        // Translates app-level lifecycle events into this coordinator's own events of the same
        // name. Both packages are fully qualified because the simple names clash.
        AppEventBus.onEventFlow().onEach {
            when(it) {
                is org.welvitra.diary.core.component.app.AppResumedToForegroundEvent -> {
                    fireEvent(org.welvitra.diary.core.presentation.screen.user.AppResumedToForegroundEvent)
                }
                is org.welvitra.diary.core.component.app.AppToBackgroundEvent -> {
                    fireEvent(org.welvitra.diary.core.presentation.screen.user.AppToBackgroundEvent)
                }
                else -> {}
            }

        }.launchIn(coordinatorScope)

        EventBus.onEventFlow()
            .onEach {
                when(it) {
                    is DataImportDone -> {
                        fireEvent(ReindexAllEvent)
                    }
                    is NewEntryCreated -> {
                        fireEvent(NewEntryDoneEvent)
                    }
                    is AssetsCreated -> {
                        fireEvent(UploadAssetsEvent(it.assets))
                    }
                    is UpdateLastUsedContextRequestEvent -> {
                        fireEvent(UpdateLastUsedContextEvent(items = it.items))
                    }
                    is UpdatedSchedulerNextInstanceEvent -> {
                        // Offers to move a scheduler's next instance date. The title shows the new
                        // date and the subtitle shows the previous one. "Yes" fires
                        // `SetSchedulerNextInstanceDateEvent` with the new date. "View" opens the
                        // scheduler editor for that scheduler.
                        fireResult(
                            ToShowSuggestedActions(
                                InAppNotification(
                                    title = DI.strings.ask_to_move_date_scheduler_next_instance_date(it.data.newNextInstance.formatSimple()),
                                    subTitle = "${DI.strings.kpi_current_value}: ${it.data.previousNextInstance.formatSimple()}",
                                    actions = listOf(
                                        InAppNotificationAction.userEvent(
                                            DI.strings.yes,
                                            SetSchedulerNextInstanceDateEvent(
                                                scheduler = it.data.scheduler,
                                                nextInstanceDate = it.data.newNextInstance.toSchedulingDate().toSerializable()
                                            )
                                        ),
                                        InAppNotificationAction.Cancel(DI.strings.no),
                                        InAppNotificationAction.View(
                                            DI.strings.view_something(DI.strings.scheduler.toLowerCasePreservingASCIIRules()),
                                            EditSchedulerViewController.edit(it.data.scheduler)
                                        )
                                    )
                                )
                            )
                        )
                    }
                    else -> {}
                }
            }.launchIn(coordinatorScope)

        // Requests arriving less than three seconds apart are merged. Scheduling only starts once
        // three quiet seconds have passed after the last one.
        EventBus.onEventOfFlow(ScheduleNotificationsRequestEvent::class)
            .debounce(3000.milliseconds)
            .onEach {
                fireEvent(StartLocalNotificationSchedulingEvent)
            }.launchIn(coordinatorScope)

        // Empty submissions are dropped here, so the batching loop never sees a request list with
        // nothing in it.
        EventBus.onEventOfFlow(SubmitDataChangesToRemote::class)
            .filter { it.requests.isNotEmpty() }
            .onEach {
                pendingSubmitRequests.add(it)
            }.launchIn(coordinatorScope)

        // combine submit remote request events together within a delay period then send them
        coordinatorScope.launch {
            // Snapshot-then-clear empties the list each cycle. Requests added after the snapshot
            // wait for the next three-second cycle.
            delay(3000)
            while (true) {
                val requests = pendingSubmitRequests.toList()
                pendingSubmitRequests.clear()
                if (requests.isNotEmpty()) {
                    // Reversing before `distinctBy` keeps the latest request for each item. For
                    // example, [A1, B1, A2] reverses to [A2, B1, A1] and dedupes to [A2, B1]. The
                    // batch is therefore sent newest-first.
                    val updateRequests = requests.flatMap {
                        it.requests
                    }.asReversed().distinctBy { it.item }
                    fireEvent(SubmitDataChangesToBackendEvent(UpdateServerDataRequest(updateRequests)))
                    // Only on web builds is an extra persistence step requested after each
                    // submission.
                    if (DI.environment.info.isWeb()) {
                        fireEvent(EnsureLocalDatabasePersistenceEvent)
                    }

                    // Indexing of the submitted items is skipped while a sync or an indexing pass
                    // is in progress. Those items are not queued again for a later cycle.
                    if (!viewState.isOnSync && !viewState.indexing) {
                        //index entity
                        val entities = updateRequests.map { it.item }
                        processUseCase(EntityUseCase.IndexEntities(entities, repositories))
                    }
                }

                delay(3000)
            }
        }

        // Asset and sync events are turned into `UserOperation`s on the channel, so repeated
        // requests for an operation that is already running are filtered out there.
        listenToEvent {
            when(it) {
                is RequestAssetDownloadEvent -> {
                    // Anonymous users never download or upload assets; a request without an asset
                    // has nothing to download.
                    if (!viewState.isAnonymous && it.asset != null) {
                        scope.launch {
                            userOperationRequestChannel.send(UserOperation.DownloadAsset(it.asset))
                        }
                    }
                }
                is RequestAssetUploadEvent -> {
                    if (!viewState.isAnonymous) {
                        scope.launch {
                            userOperationRequestChannel.send(UserOperation.UploadAsset(it.asset))
                        }
                    }
                }
                is SyncDataAndScheduleRemindersRequestEvent -> {
                    // Sending is delegated to `sendSyncDataAndScheduleReminders` with this
                    // coordinator as context, inside `scope` because it may suspend.
                    scope.launch {
                        sendSyncDataAndScheduleReminders(it, this@UserCoordinator)
                    }
                }
                is DisableWifiUploadOnlyAndSyncEvent -> {
                    // The preference is cleared before the sync request is sent, so that sync
                    // already sees wifi-only upload switched off.
                    preferences.setWifiUploadOnly(false)
                    scope.launch {
                        sendSyncDataAndScheduleReminders(SyncDataAndScheduleRemindersRequestEvent(false), this@UserCoordinator)
                    }
                }
                is SyncDataRequestWithUserProvidedEncryptionInfoEvent -> {
                    scope.launch {
                        sendSyncWithEncryptionInfo(it, this@UserCoordinator)
                    }
                }
                is SyncAllRequestEvent -> {
                    scope.launch {
                        // Queues a sync operation whose first argument is true.
                        // `SyncAllRequestEvent` is the same event the force-reupload retrigger
                        // fires.
                        userOperationRequestChannel.send(UserOperation.Sync(true, UserProvidedEncryptionInfo.Nothing, false))
                    }
                }
                is ViewAttachedEvent -> {
                    // Runs on every view attach. The notice is shown at most once because the
                    // preference flag is cleared on first use.
                    consumeWebDbRebuildNoticeIfNeeded()
                }
                else -> {}
            }
        }

        // The starting-view handover runs before the `when` on every result. A startup view set on
        // `appCoordinator` is therefore forwarded as soon as a main view controller exists, then
        // cleared so it is not forwarded twice.
        listenToResult {
            // hand a pending starting view over to the main view
            if (appCoordinator.startingView != null && getMainViewController() != null) {
                getMainViewController()!!.coordinator.fireEvent(
                    NewConfigsEvent(appCoordinator.startingView!!.getConfigs(MainViewConfigsSerializable.serializer()))
                )
                appCoordinator.startingView = null
            }

            when(it) {
                is LogInUseCase.LinkAnonymous.Success -> {
                    requestSyncAll()
                }
                is SyncUseCase.SyncAndScheduleReminders.SyncStateUpdated -> {
                    // A Firebase auth error while anonymous marks the anonymous data for restoring
                    // after the user logs in.
                    if (it.state is SyncState.Error.FirebaseAuth && viewState.isAnonymous) {
                        fireEvent(MarkAsNeedToRestoreAnonymousDataAfterLogInEvent)
                    }
                    globalOperationFinished("sync")
                    // Both success and error count as the first sync finishing. The `doOnce` block
                    // captures attribution and, only for a new user's first successful sync, opens
                    // subscription management.
                    if (it.state is SyncState.SyncDone || it.state is SyncState.Error) {
                        doAfterFistSyncOfTheDayFlag.doOnce {
                            fireEvent(FirstSyncFinishedEvent)
                            processUseCase(AttributionUseCase.CaptureAndSync())
                            if (it.state is SyncState.SyncDone) {
                                if (it.state.isFirstSyncForNewUser) {
                                    fireResult(ToNavigateTo(ViewControllerInfo.manageSubscription()))
                                }
                            }
                        }
                    }
                    if (it.state is SyncState.SyncDone) {
                        // The last-successful-sync time is recorded only for `SyncDone`, not for
                        // errors.
                        preferences.setLastSuccessfulSyncTime(currentTime())
                        if (it.state.anonymousDataToRestoreWithUid != null) {
                            fireEvent(HasAnonymousDataToRestoreEvent(it.state.anonymousDataToRestoreWithUid))
                        }
                        // After success the force-reupload check also runs, and the web rebuild
                        // notice gets a second chance to be shown.
                        retriggerFullSyncIfForceReuploadPending()
                        consumeWebDbRebuildNoticeIfNeeded()
                    }
                    if (it.state is SyncState.Error) {
                        retriggerFullSyncIfForceReuploadPending()
                    }
                }
                is SyncUseCase.SyncAndScheduleReminders.Error -> {
                    // A sync use-case error releases the sync operation, so a later sync request
                    // is not filtered out as a duplicate, and it can retrigger a full sync.
                    globalOperationFinished(UserOperation.SYNC_OPERATION_ID)
                    retriggerFullSyncIfForceReuploadPending()
                }
                is UserUseCase.Logout.Success -> {
                    appCoordinator.userReleased()
                }
                is MediaUseCase.Download.Started -> {}
                is MediaUseCase.Download.UseCaseResult -> {
                    // The id is rebuilt from a new `DownloadAsset` for the same asset. This
                    // matches the queued operation only if the id depends on the asset alone.
                    // Success and error both release it.
                    userOperations.done(UserOperation.DownloadAsset(it.asset).id)
                    fireUpdateOperationsResult()
                }
                is MediaUseCase.Download.Error -> {
                    userOperations.done(UserOperation.DownloadAsset(it.asset).id)
                    fireUpdateOperationsResult()
                }
                is MediaUseCase.Upload.ResultForOne -> {
                    userOperations.done(UserOperation.UploadAsset(it.asset).id)
                    fireUpdateOperationsResult()
                }
                is TimerUseCase.LoadTimerState.Success -> {
                    // Load, start and finish-session results all pass their state on. Refreshing
                    // begins only if the state is not `Idle` and no loop is already running.
                    setupTimerRefreshingIfNeeded(it.state)
                }
                is TimerUseCase.Start.Success -> {
                    setupTimerRefreshingIfNeeded(it.state)
                }
                is TimerUseCase.FinishSession.Success -> {
                    setupTimerRefreshingIfNeeded(it.state)
                }
                is TimerUseCase.Stop.Success -> {
                    stopTimerRefreshing(TimerState.Idle(null))
                }
                is RemoteActionUseCase.HandleAction.Success -> {
                    if (it.action is RemoteAction.NoneUI.Timer) {
                        // Only a remote Stop cancels refreshing. Every remote timer action still
                        // fires `HandledRemoteTimerActionEvent`.
                        if (it.action is RemoteAction.NoneUI.Timer.Stop) stopTimerRefreshing(TimerState.Idle(null))
                        fireEvent(HandledRemoteTimerActionEvent)
                    }
                }
                is LocalNotificationUseCase.ActionOnNotification.Success -> {
                    // A notification action stops refreshing only when it leaves the timer `Idle`.
                    // Other states leave the loop running.
                    if (it.newTimerState != null && it.newTimerState is TimerState.Idle) stopTimerRefreshing(it.newTimerState)
                }
                is PlannerUseCase.RequestAccessToAppleCalendars.Success -> {
                    // Granting calendar access triggers a sync. A denial does nothing.
                    if (it.granted) fireEvent(SyncDataAndScheduleRemindersRequestEvent(false))
                }
                else -> {}
            }
        }

        // The filter drops any operation already in `onProcessingSet` before it reaches
        // `OperationStarter`, so duplicate asset or sync requests are ignored while one runs.
        scope.launch {
            userOperationRequestChannel
                .consumeAsFlow()
                .filter { it !in userOperations.onProcessingSet }
                .flowOn(mainDispatcher)
                .collect(OperationStarter(this@UserCoordinator))
        }

        // `onStart` loads the timer state once at startup and again on every
        // `TimerStateChangedEvent`. The result is handled by the timer branches of
        // `listenToResult`.
        EventBus.onEventOfFlow(TimerStateChangedEvent::class)
            .onStart<Any> { emit(Unit) }
            .onEach {
                processUseCase(TimerUseCase.LoadTimerState(viewState.uid, repositories))
            }
            .launchIn(coordinatorScope)

        EventBus.onEventOfFlow(LinkedSubtaskRotationNeeded::class)
            .onEach {
                // The rotation configs are serialised to JSON inside `ViewControllerInfo`.
                // `currentSubtaskId` is also used as the differentiator.
                val destinationInfo = ViewControllerInfo(
                    type = "LinkedSubtaskRotation",
                    // encode config as JSON string
                    configs = JSON.stringify(LinkedSubtaskRotationConfigs.serializer(), LinkedSubtaskRotationConfigs(
                        habitId = it.habitId,
                        schedulerId = it.schedulerId,
                        slotIds = it.slotIds,
                        currentSubtaskId = it.currentSubtaskId
                    )),
                    differentiator = it.currentSubtaskId
                )

                fireResult(ToNavigateTo(destinationInfo))
            }.launchIn(coordinatorScope)
    }

    private fun getMainViewController(): MainViewController? {
        // Returns the first `MainViewController` among the app's view controllers, or null if none
        // is registered yet.
        return appCoordinator.viewControllers.values.find { it is MainViewController } as? MainViewController
    }

    /**
     * Two guards apply: no existing job, and a non-`Idle` state. Calling this repeatedly with
     * active states therefore never starts a second loop.
     */
    private fun setupTimerRefreshingIfNeeded(state: TimerState) {
        if (timerJob == null) {
            if (state !is TimerState.Idle) {
                timerJob = coordinatorScope.launch {
                    while (true) {
                        // The loop checks the live `viewState.timerState` rather than the state
                        // passed in. It ticks only while a timer is active and keeps running until
                        // `stopTimerRefreshing` or `destroy` cancels it.
                        if (viewState.timerState !is TimerState.Idle) {
                            fireResult(ToRefreshTimer)
                            // refresh the live notification and widgets too
                            fireEvent(RefreshTimerNotificationAndWidgetsEvent)
                        }
                        delay(1000)
                    }
                }
            }
        }
    }

    /**
     * The job is cancelled and nulled so a later active state can start a new loop. The live
     * notification is stopped with the given state, or with the current view state when none is
     * given.
     */
    private fun stopTimerRefreshing(state: TimerState? = null) {
        timerJob?.cancel()
        timerJob = null
        // stop the live notification too
        fireEvent(StopTimerLiveNotificationEvent(state ?: viewState.timerState))
    }

    private fun retriggerFullSyncIfForceReuploadPending() {
        // Does nothing unless a force reupload is still pending. Also does nothing if a retrigger
        // is already scheduled.
        if (!preferences.needForceReupload || retriggerPending) return
        retriggerPending = true
        scope.launch {
            // The flag is reset before firing, so results from the sync it starts can schedule the
            // next retrigger if the reupload is still pending.
            delay(3.seconds)
            retriggerPending = false
            fireEvent(SyncAllRequestEvent)
        }
    }

    private fun consumeWebDbRebuildNoticeIfNeeded() {
        // The flag is stored per user id and cleared before the notification is built, so it is
        // shown once for each time the flag is set.
        if (!preferences.getWebDbRebuildNotice(viewState.uid)) return
        preferences.setWebDbRebuildNotice(viewState.uid, false)
        fireResult(
            ToShowInAppNotification(
                InAppNotification.simple(
                    "Your local data on this device had to be rebuilt because the browser" +
                        " lost its local database. Your data is being re-downloaded from the server." +
                        " Changes made on this device that hadn't finished syncing may be missing."
                )
            )
        )
    }

    /**
     * Without a recorded foreground time nothing happens. Otherwise it may fire `NewDayEvent` and
     * then picks a sync request based on how long the app was away.
     */
    fun appDidEnterForeground() {
        if (viewState.lastTimeForeground == null) return
        val last = viewState.lastTimeForeground!!

        if (last.isBeforeToday()) {
            EventBus.fire(NewDayEvent)
        }

        val foregroundGap = dateTimeNow() - last

        // A new day or a gap over three hours requests
        // `SyncDataAndScheduleRemindersRequestEvent(false)` and resets the first-sync flag. A gap
        // of five minutes or less with no submitted remote actions does nothing. Anything else,
        // for example a two-hour gap, or a three-minute gap with remote actions submitted,
        // requests the `true` variant.
        if (last.isBeforeToday() || foregroundGap > 3.hours) {
            fireEvent(SyncDataAndScheduleRemindersRequestEvent(false))
            doAfterFistSyncOfTheDayFlag = DoOnce()
        }else if (foregroundGap <= 5.minutes && appCoordinator.preferences.submittedRemoteActions.isEmpty()) {
            return
        }else {
            fireEvent(SyncDataAndScheduleRemindersRequestEvent(true))
            return
        }
    }

    /**
     * The operation is marked started before its event fires, so the operations list already
     * includes it when the event is handled.
     */
    internal fun startOperationWithEvent(operation: UserOperation, event: UserEvent) {
        globalOperationStarted(operation)
        fireEvent(event)
    }

    private fun globalOperationStarted(operation: UserOperation) {
        userOperations.start(operation)
        fireUpdateOperationsResult()
    }

    private fun globalOperationFinished(operation: String) {
        userOperations.done(operation)
        fireUpdateOperationsResult()
    }

    /**
     * Publishes the current running set so the view can show progress. It is called after every
     * start and every finish.
     */
    private fun fireUpdateOperationsResult() {
        fireResult(UpdateOperations(userOperations.onProcessingSet))
    }

    override fun bindViewControllerSafe(
        viewEvents: Flow<UserEvent>,
        onViewState: (UserViewState) -> Unit
    ) {
        // `ViewAttachedEvent` is fired only after the base binding, so the rebuild notice is shown
        // to a bound view.
        super.bindViewControllerSafe(viewEvents, onViewState)
        fireEvent(ViewAttachedEvent)
    }

    fun requestSyncAll() {
        fireEvent(SyncAllRequestEvent)
    }

    /**
     * A null argument requests a normal sync and reminder scheduling. Otherwise the encryption
     * info is serialised and sent with `SyncDataRequestWithUserProvidedEncryptionInfoEvent`.
     */
    fun requestSync(withUserProvidedEncryptionInfo: UserProvidedEncryptionInfo?) {
        if (withUserProvidedEncryptionInfo == null) {
            fireEvent(SyncDataAndScheduleRemindersRequestEvent(false))
        }else {
            fireEvent(SyncDataRequestWithUserProvidedEncryptionInfoEvent(withUserProvidedEncryptionInfo.toSerializable()))
        }
    }

    fun subscriptionStatusChanged() {
        fireEvent(CheckAndUpdatePremiumStatusEvent)
    }

    /**
     * There are four cases. A main-view target with a main view present gets its configs applied.
     * A main-view target without one is launched at startup. Any other target is pushed as a
     * `ShowView` onto the existing main view, or wrapped in `MainViewController.justLaunch` when
     * none exists.
     */
    fun navigateTo(viewControllerInfo: ViewControllerInfo) {
        if (viewControllerInfo.isMainView()) {
            val mainViewController = getMainViewController()
            if (mainViewController != null) {
                mainViewController.coordinator.fireEvent(
                    NewConfigsEvent(viewControllerInfo.getConfigs(MainViewConfigsSerializable.serializer()))
                )
                return
            } else {
                appCoordinator.fireEvent(StartUpLaunchViewEvent(viewControllerInfo))
                return
            }
        } else {
            //push viewController to current active stack
            val mainViewController = getMainViewController()
            if (mainViewController != null) {
                mainViewController.coordinator.fireEvent(NewConfigsEvent(
                    MainViewConfigs(NavigationCommand.ShowView(viewControllerInfo)).toSerializable()
                ))
                return
            } else {
                appCoordinator.fireEvent(StartUpLaunchViewEvent(MainViewController.justLaunch(viewControllerInfo)))
            }
        }
    }

    /**
     * A public pass-through to `fireEvent`.
     */
    fun fireEvent_(event: UserEvent) {
        fireEvent(event)
    }

    override fun destroy() {
        // `scope` and `timerJob` are cancelled before the base class tears down
        // `coordinatorScope`, which stops the channel collector, the pending sends and the timer
        // ticks.
        scope.cancel()
        timerJob?.cancel()
        super.destroy()
    }
}
