/*
 * Holds a month, its planner calendar sessions for the month as a whole, and its week backlogs.
 */
package entity.support.dateScheduler

import entity.support.ui.UIScheduledItem
import org.welvitra.diary.core.component.DateTimeMonth

data class MonthBacklog(
        val month: DateTimeMonth,
        val forMonth: List<UIScheduledItem.Planner.CalendarSession>,
        val weeks: List<WeekBacklog>
)
