package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import entity.ScheduledItem
import entity.entityData.ScheduledItemData
import entity.support.CompletableItemState
import entity.support.ScheduledItemIdentifier
import entity.support.ScheduledItemSubtask
import entity.support.isBlank
import entity.support.isZero
import entity.support.ui.UIScheduledItem
import entity.support.ui.toUIScheduledItemCalendarSession
import entity.support.ui.toUIScheduledItemReminderNote
import kotlinx.coroutines.flow.Flow
import operation.scheduledItem.GetScheduledItemFromIdentifier
import operation.scheduledItem.MarkScheduledItemAsDeactivated
import operation.scheduler.SaveScheduledItem
import operation.timer.GetTimeSpentForPlannerItem
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import value.SlotPickEntry

class ScheduledItemUseCase {
    class ConvertReminderToCalendarSession(val reminder: ScheduledItemIdentifier, val repositories: Repositories, val picks: List<SlotPickEntry> = listOf()): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            // Any item that is not a regular reminder ends the flow with no Success, as does every
            // guard below.
            val item = GetScheduledItemFromIdentifier(reminder, repositories).run() as? ScheduledItem.Planner.Reminder.Regular ?: return@useCaseFlow null
            if (item.completableState is CompletableItemState.Completed) return@useCaseFlow null
            if (!item.comment.isBlank()) return@useCaseFlow null
            // Only reminders whose time can become a calendar-session time, and that carry no
            // logged time, comment or habit-completion subtask, are converted, so no user data is
            // dropped.
            if (item.time.getCalendarSessionTime() == null) return@useCaseFlow null
            if (!isZero(GetTimeSpentForPlannerItem(item.id, repositories).run())) return@useCaseFlow null
            if (item.subtasks.any { it is ScheduledItemSubtask.HabitCompletion }) return@useCaseFlow null
            val uiItem = item.toUIScheduledItemReminderNote(repositories, false)
            // Picks are passed through to the converted session; the default is an empty list.
            val convertedUIItem = ScheduledItemData.convertToCalendarSessionFromReminder(uiItem, picks)
            var convertedItem = toEntity(convertedUIItem, null, repositories) as ScheduledItem.Planner.CalendarSession
            // The new session is saved before the reminder is deactivated, so if saving throws,
            // the original reminder stays active.
            val updateResult = SaveScheduledItem(convertedItem, repositories).run()
            notifyDatabaseChanged(updateResult)
            // The old reminder is deactivated under its own identifier; the converted item is
            // saved as a separate entity.
            MarkScheduledItemAsDeactivated(item.identifier, repositories).run()
            val uiCalendarSessionItem = convertedItem.toUIScheduledItemCalendarSession(repositories, false, false)
            Success(uiCalendarSessionItem)
        }

        class Success(val scheduledItem: UIScheduledItem.Planner.CalendarSession): SuccessResult

        class Error(error: Throwable): ErrorResult(error)

    }

    class ConvertCalendarSessionToReminder(val reminder: ScheduledItemIdentifier, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            val session = GetScheduledItemFromIdentifier(reminder, repositories).run() as? ScheduledItem.Planner.CalendarSession ?: return@useCaseFlow null
            // Unlike the reminder direction, only sessions still on due convert, not just
            // non-completed ones.
            if (session.completableState != CompletableItemState.OnDue) return@useCaseFlow null
            if (session.subtasks.any { it is ScheduledItemSubtask.HabitCompletion }) return@useCaseFlow null
            if (!session.comment.isBlank()) return@useCaseFlow null
            if (!isZero(GetTimeSpentForPlannerItem(session.id, repositories).run())) return@useCaseFlow null
            val uiSession = session.toUIScheduledItemCalendarSession(repositories, false)
            val uiReminder = ScheduledItemData.convertToReminderFromSession(uiSession)
            var convertedReminder = toEntity(uiReminder, null, repositories) as ScheduledItem.Planner.Reminder.Regular
            val updateResult = SaveScheduledItem(convertedReminder, repositories).run()
            notifyDatabaseChanged(updateResult)
            // Deactivation runs after the reminder is saved, for the same reason as the reverse
            // conversion.
            MarkScheduledItemAsDeactivated(uiSession.identifier, repositories).run()
            val uiReminderNote = convertedReminder.toUIScheduledItemReminderNote(repositories, false)
            Success(uiReminderNote)
        }

        class Success(val reminder: UIScheduledItem.Planner.Reminder.Regular): SuccessResult

        class Error(error: Throwable): ErrorResult(error)
    }
}
