/*
 * Groups a mark-as-done outcome: an optional task and an optional session beside the required
 * update result.
 */
package operation.scheduledDateItem

import entity.ScheduledDateItem
import entity.Task

import operation.UpdateEntityResult

data class MarkCalendarSessionAsDoneResult (
        val noUpcomingSessionTask: Task?,
        val session: ScheduledDateItem.CalendarSession?,
        val updateDatabaseResult: UpdateEntityResult
)
