/*
 * Groups three use cases that act on stored local notifications, each built from injected
 * repositories and notification components and run as a flow of results. Clear looks up a stored
 * notification by id and clears the shown one by its identifier. Schedule works out and schedules
 * the notifications that are needed. ActionOnNotification handles a user's action on a
 * notification: it first processes other submitted remote actions, then runs the chosen action and
 * publishes the database change. For a NoneUI action it also broadcasts the timer state and
 * refreshes widgets, and it always calls its completion callback on the main dispatcher.
 */
package org.welvitra.diary.appcore.business.useCase

import common.isMainThread
import common.mainDispatcher
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow
import component.di.AppLifeCycleDelegate
import component.sync.ProcessSubmittedRemoteActions
import component.widget.WidgetCenter
import entity.LocalNotification
import entity.support.TimerState
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import operation.notification.ProduceAndScheduleNecessaryNotifications
import operation.timer.GetTimerState
import operation.widget.RefreshWidgetRenderData
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.SchedulerType
import org.welvitra.diary.core.component.TimerStateChangedEvent
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.notification.HandleNotificationAction
import org.welvitra.diary.core.remoteAction.RemoteAction

class LocalNotificationUseCase {


    class Clear(
            val id: String,
            val notificationHelper: NotificationHelper,
            val repositories: Repositories
    ): UseCase() {

        /**
         * When no stored notification matches the id, the let block yields null instead of Success
         * and nothing is cleared; ::Error is the factory that useCaseFlow is given for failures.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            repositories.localNotifications.getItem(id)?.let { localNotification ->
                notificationHelper.clear(localNotification.identifier)
                Success
            }
        }

        object Success: SuccessResult

        class Error(error: Throwable): ErrorResult(error)
    }

    class Schedule(
            val notificationScheduler: NotificationScheduler,
            val repositories: Repositories
    ): UseCase() {

        /**
         * Overrides the scheduler type inherited from UseCase with Sync.
         */
        override val schedulerType: SchedulerType.Sync = SchedulerType.Sync

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            ProduceAndScheduleNecessaryNotifications(
                    notificationScheduler,
                    repositories
            ).runForAll()
            Success
        }

        class Error(error: Throwable): ErrorResult(error)

        object Success: SuccessResult
    }

    class ActionOnNotification(
            val notification: LocalNotification,
            val actionIdentifier: String,
            val notificationScheduler: NotificationScheduler,
            val notificationHelper: NotificationHelper,
            val appLifeCycleDelegate: AppLifeCycleDelegate,
            val repositories: Repositories,
            val widgetCenter: WidgetCenter,
            val notifyCompletion: () -> Unit
    ): UseCase() {

        /**
         * Started is emitted before any work so collectors see the action begin; an exception
         * thrown in the body goes on to catchToError, which turns it into Error.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            emit(Started)
            try {
                //process other submitted actions first
                ProcessSubmittedRemoteActions(
                        repositories,
                        notificationScheduler,
                        notificationHelper,
                        appLifeCycleDelegate
                ).run()

                // The pair gives the kind of remote action and the execution result; the result's
                // database changes and optional timer state drive the steps below.
                val (remoteAction, executionResult) = HandleNotificationAction(
                        notification,
                        actionIdentifier,
                        repositories,
                        notificationScheduler,
                        notificationHelper,
                        appLifeCycleDelegate
                ).run()
                notifyDatabaseChanged(executionResult)
                when (remoteAction) {
                    is RemoteAction.NoneUI -> {
                        // If the action reported no timer state, it is read again from the
                        // repositories so the event always carries a value, while the Success
                        // emitted below still holds the original, possibly null, state.
                        val newTimerState = executionResult.newTimerState ?: GetTimerState(repositories).run()
                        EventBus.fire(TimerStateChangedEvent(newTimerState))
                        //widget:
                        val widgets = widgetCenter.getAll()
                        // Render data is rebuilt before refreshAll so the widgets redraw with the
                        // updated data.
                        RefreshWidgetRenderData(widgets, repositories).run()
                        widgetCenter.refreshAll()
                    }
                    else -> {}
                }
                emit(Success(executionResult.newTimerState))
            } finally {
                // NonCancellable lets the callback run even after the collecting coroutine is
                // cancelled, and mainDispatcher moves it to the main thread; the finally block
                // runs it on success and on failure alike.
                withContext(NonCancellable + mainDispatcher) {
                    loge { "ActionOnNotification execute: notify completion, isMain: ${isMainThread()}" }
                    notifyCompletion()
                }
            }
        }.catchToError(::Error)

        object Started: SuccessResult

        /**
         * newTimerState is null when the handled action reported no timer state.
         */
        data class Success(val newTimerState: TimerState?) : SuccessResult

        class Error(error: Throwable) : ErrorResult(error)
    }
}
