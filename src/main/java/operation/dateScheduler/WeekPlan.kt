/*
 * Holds one week's plan: the week itself, each day's undertakings, and calendar sessions as
 * targets.
 */
package operation.dateScheduler

import component.DateTimeWeek
import entity.support.ui.UIScheduledDateItem
import ui.DayUndertakings

data class WeekPlan(
    val week: DateTimeWeek,
    val days: List<DayUndertakings>,
    val targets: List<UIScheduledDateItem.CalendarSession>
)
