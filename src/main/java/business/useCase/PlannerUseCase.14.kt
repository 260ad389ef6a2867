package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow
import entity.TimeOfDay
import entity.support.CompletableItemState
import entity.support.ScheduledItemIdentifier
import entity.support.TimeOfDayRange
import entity.support.dateScheduler.SchedulingDate
import entity.support.planner.RemoveBlockSuggestion
import entity.support.ui.UIScheduledItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import operation.planning.MoveDayBlockPlanOperation
import operation.planning.RemoveDayBlockPlanOperation
import operation.scheduledItem.MoveScheduledItem as MoveScheduledItemOperation
import operation.scheduledItem.MoveScheduledItemResult
import operation.scheduledItem.UpdateScheduledItemStateOperation
import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.PreferencesUpdated
import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.component.architecture.UIUseCase
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.component.setAppleCalendars
import org.welvitra.diary.core.data.Repositories
import value.SchedulingSpan

object PlannerUseCase {

    class MoveDayBlockPlan(
            val originalDate: DateTimeDate,
            val targetDate: DateTimeDate,
            val targetRange: TimeOfDayRange?,
            val blockInfo: String,
            val index: Int?,
            val repositories: Repositories
    ) : UseCase() {

        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val move = MoveDayBlockPlanOperation(originalDate, targetDate, targetRange, blockInfo, index, repositories)
            move.run()
            // This runs only after the operation returns. If it throws, no change is announced and
            // the lambda passed to useCaseFlow builds the Error.
            EventBus.notifyDatabaseChanged(DayItemModel, ScheduledItemModel)
            Success
        }

    }

    class MoveScheduledItem(
            val identifier: ScheduledItemIdentifier,
            val date: DateTimeDate?,
            val schedulingDate: SchedulingDate,
            val span: SchedulingSpan?,
            val timeOfDay: TimeOfDay?,
            val skippingDates: List<DateTimeDate>?,
            val repositories: Repositories,
            val state: CompletableItemState?,
            val notificationScheduler: NotificationScheduler,
            val event: Event? = null
    ) : UseCase() {

        class Success(val item: UIScheduledItem, val removeBlockSuggestion: RemoveBlockSuggestion?, val event: Event?) : SuccessResult

        data object InvalidSpan : UseCaseResult

        class ExternalCalendarReadOnly(val item: ScheduledItemIdentifier): UseCaseResult

        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val move = MoveScheduledItemOperation(identifier, date, schedulingDate, span, timeOfDay, skippingDates, repositories, state, notificationScheduler)
            val result = move.run()

            when (result) {
                // A null operation result passes through as null instead of being turned into a
                // result object.
                null -> null

                // A read-only external calendar item is reported with the identifier that was
                // requested.
                MoveScheduledItemResult.GoogleCalendarReadOnly -> ExternalCalendarReadOnly(identifier)

                is MoveScheduledItemResult.Success -> {
                    // The event given to the use case is passed back unchanged, so the caller can
                    // match the result to its request.
                    val success = Success(result.item, result.removeBlockSuggestion, event)
                    // Listeners are notified only when the move succeeds. The other outcomes leave
                    // the database change unreported.
                    notifyDatabaseChanged(result.updateEntityResult)
                    success
                }

                is MoveScheduledItemResult.InvalidSpan -> InvalidSpan
            }
        }
    }

    class RemoveDayBlockPlan(
            val date: DateTimeDate,
            val blockInfo: String,
            val index: Int?,
            val repositories: Repositories
    ) : UseCase() {

        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val move = RemoveDayBlockPlanOperation(date, blockInfo, index, repositories)
            move.run()
            EventBus.notifyDatabaseChanged(DayItemModel, ScheduledItemModel)
            Success
        }

    }

    class RequestAccessToAppleCalendars(
            val repositories: Repositories
    ) : UIUseCase() {

        class Success(val granted: Boolean) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val granted = repositories.appleCalendarsAndReminders.requestAccess()
            // The grant result is stored before PreferencesUpdated fires, so listeners that read
            // the "appleCalendars" preference see the new value.
            setAppleCalendars(repositories.preferences, granted)
            EventBus.fire(PreferencesUpdated(listOf("appleCalendars")))
            Success(granted)
        }

    }

    class ReschedulePastUnfinishedPlannerItems(
            val repositories: Repositories,
            val notificationScheduler: NotificationScheduler,
            val notificationHelper: NotificationHelper
    ) : UseCase() {

        data object Started: UseCaseResult
        class Success(val count: Int) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        /**
         * Started is emitted before the first query, and any exception from the source flow is
         * turned into Error by catchToError.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = flow<UseCaseResult> {
            emit(Started)
            /**
             * Today is read again on each emission of the source flow, so the count follows the
             * date as it changes while the flow stays collected.
             */
            val upcoming = repositories.scheduledItem.getAllPassedUnfinishedPlannerItemsFlow().map { items ->
                val today = repositories.currentDateTime().getDate(repositories.localDateCalculator)
                // An item counts as past only if its scheduling date is on or before today and its
                // predicted span starts strictly before today. An item with no predicted span or
                // no start date is left out, so a count of zero is normal.
                val pastItems = items.filter {
                    (DateTimeDate(it.schedulingDate.date, null) <= today) && (it.predictedSchedule?.span?.startDate.let { date ->
                        if (date == null) false
                        else date < today
                    })
                }
                // Only the number of matching items is reported; the items themselves are not
                // changed here.
                Success(pastItems.size)
            }
            emitAll(upcoming)
        }.catchToError { Error(it) }


        // Marks the item as completed, leaving the fourth operation argument at its default.
        private suspend fun UIScheduledItem.markAsDone() {
            UpdateScheduledItemStateOperation(
                    identifier, CompletableItemState.Ended.Completed, null,
                    repositories = repositories,
                    notificationScheduler = notificationScheduler,
                    notificationHelper = notificationHelper,
                    fromUserAction = false
            ).run()
        }

    }
}
