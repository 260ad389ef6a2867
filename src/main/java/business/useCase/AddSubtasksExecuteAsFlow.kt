/*
 * Merges new subtasks into a stored calendar session, saves it and signals a database change, then
 * returns a success result carrying a UI view of the session. Null is returned when the item
 * found, before or after the update, is not a calendar session.
 */
package business.useCase

import component.architecture.UseCaseResult
import entity.ScheduledItem
import entity.support.ui.toUIScheduledItemCalendarSession
import operation.scheduledItem.GetScheduledItemFromIdentifier
import operation.scheduler.SaveScheduledItem
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.extensionFunction.distinctById

private suspend fun AddSubtasksExecuteAsFlow(subtasks: ScheduledItemUseCase.AddSubtasks): UseCaseResult? {
    val calendarSession = GetScheduledItemFromIdentifier(subtasks.session, subtasks.repositories).run() as? ScheduledItem.Planner.CalendarSession ?: return null
    // Existing subtasks with the same id as a new one are replaced by the new one
    val scheduledItem = calendarSession.update(subtasks.repositories) {
        // Kept old subtasks come first and new ones after. For example, old ids [a, b] with new
        // [b, c] yield [a, b, c], where b is the new one.
        this.subtasks = this.subtasks.filterNot { subtask -> subtask.id in subtasks.items.map { it.id } } + subtasks.items.distinctById()
    }
    return if (scheduledItem is ScheduledItem.Planner.CalendarSession) {
        val result = SaveScheduledItem(scheduledItem, subtasks.repositories).run()
        result.notifyDatabaseChanged()
        ScheduledItemUseCase.AddSubtasks.Success(scheduledItem.toUIScheduledItemCalendarSession(subtasks.repositories, false), subtasks.isMoving)
    } else null
}
