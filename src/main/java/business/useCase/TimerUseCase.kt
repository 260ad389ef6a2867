/*
 * Wraps timer actions as use cases that each return a Flow of one UseCaseResult. Most classes run
 * one operation from operation.timer, call notifyDatabaseChanged with its result, and return the
 * operation's new TimerState in a Success that implements TimerStateUpdated. LoadTimerState only
 * reads the state. RefreshNotificationAndWidgets turns a state into a TimerRunning background-task
 * record in ProcessKeeper and refreshes MyDay widgets on whole minutes. StopTimerNotification
 * marks that task completed. Failures come back as the nested Error class of each use case.
 */
package business.useCase

import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow
import component.widget.WidgetCenter
import component.widget.getDisplayingClockAcceptNegative

import entity.support.ScheduledItemIdentifier
import entity.support.TimerPreferences
import entity.support.TimerState
import entity.support.displayingClock
import entity.support.displayingClockOrNull
import entity.support.exceededDesignatedTime
import entity.support.ui.UIScheduledItem
import entity.support.ui.toUIScheduledItem

import kotlin.math.roundToInt

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import operation.scheduledItem.GetScheduledItemFromIdentifier
import operation.timer.ApplyTimerPreferences
import operation.timer.ChangeTimerStartingTime
import operation.timer.EditTimerExecutingTarget
import operation.timer.ExtendTimerSession
import operation.timer.FinishTimerSession
import operation.timer.GetTimerState
import operation.timer.PauseTimerSession
import operation.timer.ResumeTimerSession
import operation.timer.StartTimerSession
import operation.timer.StopTimerSession
import operation.timer.SwitchTimerTarget

import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.BackgroundTaskId
import org.welvitra.diary.core.component.BackgroundTaskInfo
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.ProcessKeeper
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.screen.widgets.AppWidget

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIPlannerItem

import utils.takeUnlessEmpty

class TimerUseCase {
    /**
     * Shared by the Success results that carry a resulting state, so a caller can read the new
     * TimerState without knowing which action ran.
     */
    interface TimerStateUpdated: SuccessResult {
        val state: TimerState
    }

    /**
     * Reads the current state through GetTimerState without writing anything, so it needs no
     * notifyDatabaseChanged call.
     */
    class LoadTimerState(val uid: String, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val result = GetTimerState(repositories).run()
            Success(result)
        }

        class Success(override val state: TimerState): TimerStateUpdated
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Refreshes the running-timer notification and the widgets for the given timer state.
     */
    class RefreshNotificationAndWidgets(val state: TimerState, val cachedTarget: UIScheduledItem.Planner?, val processKeeper: ProcessKeeper, val widgetCenter: WidgetCenter, val repositories: Repositories): UseCase() {
        /**
         * Uses a plain flow with catchToError instead of useCaseFlow. Any exception in the block,
         * including the IllegalStateException thrown for states that are neither Active nor Idle,
         * is mapped to Error.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            // Reuses cachedTarget when its identifier equals the state's target, which skips a
            // repository lookup. Otherwise it loads and converts the item, and the safe cast gives
            // null when the item is not a Planner. A state with no target gives a null target, so
            // the notification info is built without target data or title.
            val target = state.target?.let { target ->
                if (target == cachedTarget?.identifier) cachedTarget
                else GetScheduledItemFromIdentifier(target, repositories).run()?.toUIScheduledItem(repositories, false) as? UIScheduledItem.Planner
            }

            when (state) {
                is TimerState.Active -> {
                    // The clock is rounded before the check: 0.4 s rounds to 0 and completes the
                    // task, while 0.6 s rounds to 1 and registers or updates it. So an Active
                    // timer whose clock has run down to zero stops being shown as running.
                    if (state.displayingClock.seconds.roundToInt() > 0) processKeeper.registerOrSet(BackgroundTaskInfo.TimerRunning(state.toRD(), target?.toRDUIPlannerItem(), target?.displayingTitle))
                    else processKeeper.completed(BackgroundTaskId.TimerRunning, BackgroundTaskInfo.TimerRunning(state.toRD(), target?.toRDUIPlannerItem(), target?.displayingTitle))
                }
                is TimerState.Idle -> {
                    // An Idle state always completes the running task, but still passes the state
                    // and target so the final info is current.
                    processKeeper.completed(BackgroundTaskId.TimerRunning, BackgroundTaskInfo.TimerRunning(state.toRD(), target?.toRDUIPlannerItem(), target?.displayingTitle))
                }
                else -> throw IllegalStateException()
            }
            // Widgets refresh only when the rounded clock falls on a whole minute. For example,
            // 120.4 s rounds to 120, and 120 % 60 == 0, so it refreshes; 125 s does not. A state
            // without a displaying clock skips the refresh entirely.
            state.displayingClockOrNull?.let { displayingClock ->
                if (displayingClock.seconds.roundToInt() % 60 == 0) { //every 1 min
                    //check update AppWidget
                    if (state is TimerState.Active.Execute && state.exceededDesignatedTime) {
                        // Once an Execute session has gone past its designated time, the check
                        // also requires the clock that allows negative values to sit on a whole
                        // minute. For example, a value of -60 s passes, and -30 s does not.
                        if (state.getDisplayingClockAcceptNegative().seconds.roundToInt() % 60 == 0) {
                            refreshWidgetTimer()
                        }
                    } else {
                        refreshWidgetTimer()
                    }
                }
            }
            // The resolved target is emitted so a caller can hand it back as cachedTarget and
            // avoid the lookup on a later call.
            emit(Success(target))
        }.catchToError { Error(it) }

        class Success(val target: UIScheduledItem.Planner?): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        /**
         * takeUnlessEmpty turns an empty list into null, so refresh is never called when there are
         * no MyDay widgets.
         */
        private suspend fun refreshWidgetTimer() {
            val myDayWidgets = widgetCenter.getAll().filterIsInstance<AppWidget.MyDay>().takeUnlessEmpty()
            if (myDayWidgets != null) widgetCenter.refresh(myDayWidgets)
        }
    }

    /**
     * Starts a timer on the given session, with custom preferences when they are not null.
     * notifyWithInAppNotification is not given to the operation; it is only carried through to
     * Success for the caller.
     */
    class Start(val session: ScheduledItemIdentifier, val customPreferences: TimerPreferences?, val notifyWithInAppNotification: Boolean, val notificationScheduler: NotificationScheduler, val notificationHelper: NotificationHelper, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val startResult = StartTimerSession(null, session, customPreferences, notificationScheduler, notificationHelper, repositories).run()
            // Runs before the new state is read, so database observers are told of the write even
            // if the !! on the next line throws.
            notifyDatabaseChanged(startResult)
            // Throws if the start operation produced no new state.
            Success(startResult.newTimerState!!, notifyWithInAppNotification)
        }

        class Success(override val state: TimerState, val notifyWithInAppNotification: Boolean): TimerStateUpdated
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Pauses the current session; like Resume, Finish and Stop below, it targets whatever session
     * the stored timer state holds, since no session identifier is passed.
     */
    class Pause(val notificationScheduler: NotificationScheduler, val notificationHelper: NotificationHelper, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val pause = PauseTimerSession(null, notificationScheduler, notificationHelper, repositories).run()
            notifyDatabaseChanged(pause)
            Success(pause.newTimerState!!)
        }

        class Success(override val state: TimerState): TimerStateUpdated
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Resumes the paused session and returns the state produced by the operation.
     */
    class Resume(val notificationScheduler: NotificationScheduler, val notificationHelper: NotificationHelper, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val resume = ResumeTimerSession(null, notificationScheduler, notificationHelper, repositories).run()
            notifyDatabaseChanged(resume)
            Success(resume.newTimerState!!)
        }

        class Success(override val state: TimerState): TimerStateUpdated
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Finishes the current session through FinishTimerSession, as distinct from stopping it with
     * Stop below.
     */
    class FinishSession(val notificationScheduler: NotificationScheduler, val notificationHelper: NotificationHelper, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val finish = FinishTimerSession(null, notificationScheduler, notificationHelper, repositories).run()
            notifyDatabaseChanged(finish)
            Success(finish.newTimerState!!)
        }

        class Success(override val state: TimerState): TimerStateUpdated
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Stops the current session; the !! throws if StopTimerSession yields no new state.
     */
    class Stop(val notificationScheduler: NotificationScheduler, val notificationHelper: NotificationHelper, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val stop = StopTimerSession(null, notificationScheduler, notificationHelper, repositories).run()
            notifyDatabaseChanged(stop)
            Success(stop.newTimerState!!)
        }

        class Success(override val state: TimerState): TimerStateUpdated
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Applies the given preferences to the timer through ApplyTimerPreferences and returns the
     * state that results.
     */
    class ApplyPreferences(val preferences: TimerPreferences, val notificationScheduler: NotificationScheduler, val notificationHelper: NotificationHelper, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val apply = ApplyTimerPreferences(null, preferences, notificationScheduler, notificationHelper, repositories).run()
            notifyDatabaseChanged(apply)
            Success(apply.newTimerState!!)
        }

        class Success(override val state: TimerState): TimerStateUpdated
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Moves the session's start to startingTime, which changes the clock derived from that start.
     */
    class ChangeStartingTime(val startingTime: DateTime, val notificationScheduler: NotificationScheduler, val notificationHelper: NotificationHelper, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val change = (ChangeTimerStartingTime(null, startingTime, notificationScheduler, notificationHelper, repositories)).run()
            notifyDatabaseChanged(change)
            Success(change.newTimerState!!)
        }

        class Success(override val state: TimerState): TimerStateUpdated
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Lengthens the current session by span through ExtendTimerSession.
     */
    class ExtendTime(val span: TimeSpan, val notificationScheduler: NotificationScheduler, val notificationHelper: NotificationHelper, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val extend = (ExtendTimerSession(null, span, notificationScheduler, notificationHelper, repositories)).run()
            notifyDatabaseChanged(extend)
            Success(extend.newTimerState!!)
        }

        class Success(override val state: TimerState): TimerStateUpdated
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Changes which item the executing session is recorded against.
     */
    class EditExecutingTarget(val newTarget: ScheduledItemIdentifier, val notificationScheduler: NotificationScheduler, val notificationHelper: NotificationHelper, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val edit = EditTimerExecutingTarget(null, newTarget, notificationScheduler, notificationHelper, repositories).run()
            notifyDatabaseChanged(edit)
            // Unlike the other actions, a null newTimerState is not forced with !!: the block
            // yields null instead of a Success.
            edit.newTimerState?.let {
                Success(it)
            }
        }

        class Success(override val state: TimerState): TimerStateUpdated
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Moves the timer onto another session identifier through SwitchTimerTarget and returns the
     * new state.
     */
    class SwitchTarget(val session: ScheduledItemIdentifier, val notificationScheduler: NotificationScheduler, val notificationHelper: NotificationHelper, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val switch = (SwitchTimerTarget(null, session, notificationScheduler, notificationHelper, repositories)).run()
            notifyDatabaseChanged(switch)
            Success(switch.newTimerState!!)
        }

        class Success(override val state: TimerState): TimerStateUpdated
        class Error(error: Throwable): ErrorResult(error)
    }

    class ClearIdlingTarget(val notificationScheduler: NotificationScheduler, val notificationHelper: NotificationHelper, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // The name is fully qualified because the enclosing nested class has the same simple
            // name. Unqualified, ClearIdlingTarget here would refer to this use case and not to
            // the operation. Unlike the other operations, it takes no leading null argument.
            val clear = operation.timer.ClearIdlingTarget(notificationScheduler, notificationHelper, repositories).run()
            notifyDatabaseChanged(clear)
            Success(clear.newTimerState!!)
        }

        class Success(override val state: TimerState): TimerStateUpdated
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Picks its state source in order: an explicit timerState first, then none when repositories
     * is null, and otherwise the state read from storage.
     */
    class StopTimerNotification(val processKeeper: ProcessKeeper, val timerState: TimerState?, val repositories: Repositories?): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            when {
                timerState != null -> {
                    // Target and title are null, so the completed task carries only the state.
                    processKeeper.completed(BackgroundTaskId.TimerRunning, BackgroundTaskInfo.TimerRunning(state = timerState.toRD(), target = null, targetTitle = null))
                    Success
                }
                // With neither a state nor repositories, the task is completed with null info.
                repositories == null -> {
                    processKeeper.completed(BackgroundTaskId.TimerRunning, null)
                    Success
                }
                else -> {
                    // Loads the stored state so the completed task still reports the latest timer
                    // values.
                    val newState = GetTimerState(repositories).run()
                    processKeeper.completed(BackgroundTaskId.TimerRunning, BackgroundTaskInfo.TimerRunning(state = newState.toRD(), target = null, targetTitle = null))
                    Success
                }
            }
        }

        /**
         * Declared as an object because the result carries no data.
         */
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }
}
