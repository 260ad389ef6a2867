package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import entity.ScheduledItem
import entity.Scheduler
import entity.TimeOfDay
import entity.support.LocalNotificationIdentifier
import entity.support.ScheduledItemIdentifier
import entity.support.asItem
import entity.support.storingId
import entity.support.toItem
import entity.support.dateScheduler.SchedulingDate
import entity.support.planner.RemoveBlockSuggestion
import entity.type
import kotlinx.coroutines.flow.Flow
import operation.planning.CheckShouldSuggestToRemoveBlockAfterMovingOrDeletingScheduledItem
import operation.reminder.DeleteAndCancelLocalNotificationsOfTarget
import operation.scheduledItem.GetScheduledItemFromIdentifier
import operation.scheduledItem.MarkScheduledItemAsDeactivated
import operation.timeline.DeleteOnTimelineInfoOfTimelineItem
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories
import value.SchedulingSpan

class ScheduledItemUseCase {

    class Deactivate(
        val item: ScheduledItemIdentifier,
        val repositories: Repositories,
        val notificationScheduler: NotificationScheduler
    ) : UseCase() {

        class Error(error: Throwable) : ErrorResult(error)
        /**
         * The suggestion is null unless the item is a calendar session. The scheduler is null when
         * the item has none or it belongs to an external calendar.
         */
        data class Success(val removeBlockSuggestion: RemoveBlockSuggestion?, val scheduler: String?) :
            SuccessResult

        /**
         * A throw in any step ends the flow with Error, so steps already run are not undone.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(doOnCatchError = ::Error) {
            val updateEntityResult = MarkScheduledItemAsDeactivated(item, repositories).run()
            // Database listeners are notified only when the deactivation produced an update
            // result.
            updateEntityResult?.notifyDatabaseChanged()

            DeleteOnTimelineInfoOfTimelineItem(item.storingId.toItem(ScheduledItemModel), repositories).run()
            EventBus.notifyItemsChanged(item.asItem)
            //delete all notifications
            //START
            val scheduledItem = GetScheduledItemFromIdentifier(item, repositories).run()
            // Notifications are cancelled only when the item resolves, because the target tag
            // needs its type.
            scheduledItem?.let {
                DeleteAndCancelLocalNotificationsOfTarget(
                    LocalNotificationIdentifier.targetTagScheduledItem(it.type, item),
                    repositories,
                    notificationScheduler
                ).run()
            }
            //END

            //return suggestion to remove block
            //START
            val item = GetScheduledItemFromIdentifier(item, repositories).run()
            // The item is read again after deactivation. When it cannot be found, the result
            // carries neither a suggestion nor a scheduler, even though the steps above already
            // ran.
            if (item == null) return@useCaseFlow Success(null, null)
            // external calendar schedulers are not reported back
            val schedulerId = item.scheduler?.takeIf{
                // A scheduler id that the repository cannot resolve still passes this check,
                // because null is not an ExternalCalendar, so the id is reported.
                repositories.schedulers.getItem(it) !is Scheduler.ExternalCalendar
            }

            // Only calendar sessions are checked for a block-removal suggestion. Every other type
            // falls through with a null suggestion.
            when (item) {
                is ScheduledItem.Planner.CalendarSession -> {
                    val removeBlockSuggestion = CheckShouldSuggestToRemoveBlockAfterMovingOrDeletingScheduledItem(
                        item,
                        repositories
                    ).run()
                    return@useCaseFlow Success(removeBlockSuggestion, schedulerId)
                }
            }

            return@useCaseFlow Success(null, schedulerId)
            //END
        }
    }

    class DuplicateScheduledItem(
        val from: ScheduledItemIdentifier,
        val schedulingDate: SchedulingDate,
        val span: SchedulingSpan?,
        val timeOfDay: TimeOfDay?,
        val repositories: Repositories,
        val alsoMarkOriginalItemAsDone: Boolean = false,
        val endDate: DateTimeDate?,
        val removeCompletedSubtasks: Boolean = false,
        val notificationScheduler: NotificationScheduler,
        val notificationHelper: NotificationHelper,
        val event: Event? = null
    ) : UseCase() {
    }

}
