/*
 * Runs remote-action work as use cases that emit their result as a flow, each inside
 * withIOSImportantTask with processKeeper and a task name. HandleAction runs HandleRemoteAction
 * for one action, updates widgets for NoneUI actions, reports the database results and emits
 * Success carrying the action. ProcessSubmittedActions drains and reconciles the submitted actions
 * and refreshes widgets only when that step reports a change. Each passes its own Error
 * constructor to useCaseFlow, so a Throwable becomes that use case's ErrorResult.
 */
package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import component.di.AppLifeCycleDelegate
import component.widget.WidgetCenter
import kotlinx.coroutines.flow.Flow
import operation.remoteAction.HandleRemoteAction
import operation.widget.RefreshWidgetRenderData
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.ProcessKeeper
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.remoteAction.RemoteAction

class RemoteActionUseCase {

    /**
     * Handles a remote action; for [RemoteAction.NoneUI] actions the widget render data and the
     * widgets are refreshed as well.
     */
    class HandleAction(
        val action: RemoteAction,
        val notificationScheduler: NotificationScheduler,
        val notificationHelper: NotificationHelper,
        val appLifeCycleDelegate: AppLifeCycleDelegate,
        val repositories: Repositories,
        val widgetCenter: WidgetCenter,
        val processKeeper: ProcessKeeper,
        val preferences: Preferences
    ) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            // The task name is the prefix followed by the action's string form, so for an action
            // whose toString gives X it reads "remote_action_X".
            withIOSImportantTask(processKeeper, "$REMOTE_ACTION_TASK_PREFIX$action") {
                val results = HandleRemoteAction(
                    action = action,
                    repositories = repositories,
                    notificationScheduler = notificationScheduler,
                    notificationHelper = notificationHelper,
                    appLifeCycleDelegate = appLifeCycleDelegate
                ).run()
                // Render data is rebuilt before refreshAll so the widgets redraw from data that
                // already reflects the handled action; other actions leave widgets untouched here.
                if (action is RemoteAction.NoneUI) {
                    val widgets = widgetCenter.getAll()
                    RefreshWidgetRenderData(widgets, repositories).run()
                    widgetCenter.refreshAll()
                }
                // This runs after any widget refresh and uses the results returned by
                // HandleRemoteAction, so it only sees what that run changed.
                notifyDatabaseChanged(results)
                Success(action)
            }
        }

        class Success(val action: RemoteAction) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Drains and reconciles the submitted remote actions, refreshing the widgets when anything changed.
     */
    class ProcessSubmittedActions(
        val repositories: Repositories,
        val notificationScheduler: NotificationScheduler,
        val notificationHelper: NotificationHelper,
        val appLifeCycleDelegate: AppLifeCycleDelegate,
        val widgetCenter: WidgetCenter,
        val processKeeper: ProcessKeeper
    ) : UseCase() {

        /**
         * Unlike HandleAction, this uses one fixed task name, so every run shares the same name.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            withIOSImportantTask(processKeeper, PROCESS_SUBMITTED_ACTIONS_TASK) {
                val changedQueueItem = drainAndReconcileSubmittedRemoteActions(
                    repositories = repositories,
                    notificationScheduler = notificationScheduler,
                    notificationHelper = notificationHelper,
                    appLifeCycleDelegate = appLifeCycleDelegate
                )
                // A false result means nothing in the queue changed, so the widget refresh is
                // skipped.
                if (changedQueueItem) widgetCenter.refreshAll()
                Success
            }
        }

        /**
         * An object is enough because this result carries no data, unlike HandleAction's Success.
         */
        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    companion object {
        const val PROCESS_SUBMITTED_ACTIONS_TASK = "process_submitted_actions"
        const val REMOTE_ACTION_TASK_PREFIX = "remote_action_"
    }
}
