/*
 * Narrows the planner items that mention a subtask to calendar sessions only, dropping the regular
 * reminders that FindPlannerItemsWithSubtask also returns.
 */
package operation.subtask

import entity.ScheduledItem
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class FindCalendarSessionsWithSubtask(val subtask: String, val repositories: Repositories) : Operation {
    suspend fun run(): List<ScheduledItem.Planner.CalendarSession> {
        return FindPlannerItemsWithSubtask(subtask, repositories).run().filterIsInstance<ScheduledItem.Planner.CalendarSession>()
    }
}
