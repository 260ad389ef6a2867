/*
 * Holds a month's plan: the month, its DayPlan list, and planner items as targets.
 */
package operation.scheduler

import entity.support.ui.UIScheduledItem
import org.welvitra.diary.core.component.DateTimeMonth
import ui.DayPlan

data class MonthPlan(
    val month: DateTimeMonth,
    val days: List<DayPlan>,
    val targets: List<UIScheduledItem.Planner>
)
