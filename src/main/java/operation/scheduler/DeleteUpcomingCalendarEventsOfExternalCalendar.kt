/*
 * Removes the pending scheduled items of one external calendar. The scheduler id is derived from
 * the calendar id through SchedulerFactory. The query keeps only items in the OnDue state, so
 * items in other states remain.
 */
package operation.scheduler

import component.factory.SchedulerFactory
import data.repository.QuerySpec
import entity.support.CompletableItemState
import operation.scheduledItem.DeleteScheduledItem
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class DeleteUpcomingCalendarEventsOfExternalCalendar(val calendarId: String, val repositories: Repositories): Operation {
    suspend fun run() {
        val query = repositories.scheduledItems.query(
                QuerySpec.scheduledItemsOfScheduler(
                        schedulerId = SchedulerFactory.idForExternalCalendar(calendarId),
                        state = CompletableItemState.OnDue
                )
        )
        for (item in query) {
            // Each match is deleted through DeleteScheduledItem, one after another.
            DeleteScheduledItem(item.id, repositories).run()
        }
    }

}
