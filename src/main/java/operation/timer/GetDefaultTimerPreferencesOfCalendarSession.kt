/*
 * Finds the timer preferences of the day block that a calendar session is scheduled into, on that
 * session's own date. Each missing link in the chain returns null: no item for the identifier, no
 * date, an item that is not a CalendarSession, no block, or a block that is not in that date's
 * structure.
 */
package operation.timer

import entity.ScheduledItem
import entity.support.ScheduledItemIdentifier
import entity.support.TimerPreferences
import operation.schedule.GetDayStructure
import operation.scheduledItem.GetScheduledItemFromIdentifier
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetDefaultTimerPreferencesOfCalendarSession(val session: ScheduledItemIdentifier, val repositories: Repositories) : Operation{
    suspend fun run(): TimerPreferences? {
        val s = GetScheduledItemFromIdentifier(session, repositories).run()
        if (s == null) return null
        if (s.date == null) return null
        if (s is ScheduledItem.Planner.CalendarSession) {
            if (s.timeOfDay.block == null) return null
            val date = s.date!!
            val structure  = GetDayStructure(repositories).runForDate(date)
            // The block must appear in that date's structure; a block id that is not used on that
            // day gives null.
            val block = structure.blocks.firstOrNull { it.info == s.timeOfDay.block }
            if (block == null) return null
            return repositories.dayBlockInfos.getItem(block.info)?.timerPreferences
        } else return null
    }
}
