package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import entity.ScheduledItem
import entity.support.CompletableItemState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operation.join
import operation.scheduledItem.MarkScheduledItemAsDoneResult
import operation.scheduledItem.UpdateScheduledItemStateOperation
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories

class PlannerUseCase {
    /**
     * Sets the completion state of the given planner items and reports
     * its progress as a flow of results.
     */
    class SetCompletionStateForPlannerItems(
        val items: List<String>,
        val toState: CompletableItemState,
        val repositories: Repositories,
        val notificationScheduler: NotificationScheduler,
        val notificationHelper: NotificationHelper
    ) : UseCase() {
        /**
         * A throw anywhere here becomes Error, possibly after Started was already emitted.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = flow<UseCaseResult> {
            emit(Started)

            // Identifiers for which getItemCast returns null are skipped without error.
            val planners = items.mapNotNull {
                repositories.scheduledItems.getItemCast<ScheduledItem.Planner>(it)
            }

            // An operation that returns null is dropped, so it adds nothing to the change
            // notification.
            val results = planners.mapNotNull { planner ->
                val identifier = planner.identifier
                val markAsDoneResult: MarkScheduledItemAsDoneResult? = UpdateScheduledItemStateOperation(identifier, toState, null,
                    repositories = repositories, notificationScheduler = notificationScheduler,
                    notificationHelper = notificationHelper, fromNotification = false).run()

                markAsDoneResult
            }

            // Updates from every planner are joined so the database change is announced once,
            // after all state changes, rather than once per item.
            notifyDatabaseChanged(results.map { it.updateDatabaseResult }.join())

            emit(Success)

        }.catchToError { Error(it) }
        data object Started : UseCaseResult

        object Success : SuccessResult

        class Error(error: Throwable) : ErrorResult(error)
    }
}
