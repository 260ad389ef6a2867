/*
 * Narrows the today-planner-items operation's output to habit reminders, passing along the
 * container, preferences and repositories.
 */
package operation.widget

import entity.Organizer
import entity.support.Item
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import org.welvitra.diary.core.remoteAction.WidgetItem

class GetWidgetItemsForTodayHabits(val container: Item<out Organizer>?, val repositories: Repositories) : Operation {

    suspend fun run(): List<WidgetItem.Planner.Reminder.Habit> {
        // Strings come from DI rather than a constructor argument; non-habit planner items are
        // dropped and order is kept.
        return GetWidgetItemsForTodayPlannerItems(container, repositories.preferences, DI.strings, repositories).run()
            .filterIsInstance<WidgetItem.Planner.Reminder.Habit>()
    }

}
