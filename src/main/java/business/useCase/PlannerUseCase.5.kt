package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow
import entity.DayBlockInfo
import entity.Task
import entity.support.CompletableItemState
import entity.support.ScheduledItemIdentifier
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories

object PlannerUseCase {

    class BatchRemoveScheduledItems(
        val identifiers: List<ScheduledItemIdentifier>,
        val repositories: Repositories,
        val notificationScheduler: NotificationScheduler
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = catchToError(
            flow {
                emit(Started)
                // An empty list ends the flow here with Success(0), so repositories and
                // notifications are never touched and no second Success is emitted.
                if (identifiers.isEmpty()) {
                    emit(Success(0))
                    return@flow
                }
                // coroutineScope returns only after every coroutine started inside it has
                // finished, so Success follows the whole batch; a failure propagates out to
                // catchToError instead.
                coroutineScope { batchRemoveScheduledItems(this@BatchRemoveScheduledItems) }
                // The count is the number of identifiers requested, duplicates included, not a
                // number read back from the repositories.
                emit(Success(identifiers.size))
            },
            { Error(it) }
        )

        class Success(val count: Int) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
        data object Started : UseCaseResult
    }

    class BatchUpdateScheduledItemsDoneState(
        val identifiers: List<ScheduledItemIdentifier>,
        val state: CompletableItemState,
        val endDate: DateTimeDate?,
        val repositories: Repositories,
        val notificationScheduler: NotificationScheduler,
        val notificationHelper: NotificationHelper
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = catchToError(
            flow {
                emit(Started)
                if (identifiers.isEmpty()) {
                    emit(Success(0))
                    return@flow
                }
                // Same ordering as the remove case: Success is emitted only once the scope has
                // finished.
                coroutineScope { batchUpdateScheduledItemsDoneState(this@BatchUpdateScheduledItemsDoneState) }
                emit(Success(identifiers.size))
            },
            { Error(it) }
        )

        class Success(val count: Int) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
        data object Started : UseCaseResult
    }

    class ConvertCalendarSessionToDraft(
        val session: ScheduledItemIdentifier,
        val task: String,
        val repositories: Repositories
    ) : UseCase() {
        /**
         * Unlike the batch use cases, this flow declares no Started result; results come from the
         * action through useCaseFlow.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(
            { Error(it) },
            { convertCalendarSessionAction(this@ConvertCalendarSessionToDraft) }
        )

        class Success(val task: Task) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    class ClearRangesOfDayBlockPlan(
        val date: DateTimeDate,
        val blockInfo: String,
        val repositories: Repositories,
        val event: Event?
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(
            { Error(it) },
            { clearRangesOfDayBlockPlanAction(this@ClearRangesOfDayBlockPlan) }
        )

        class Success(val blockInfo: DayBlockInfo, val event: Event?) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }
}
