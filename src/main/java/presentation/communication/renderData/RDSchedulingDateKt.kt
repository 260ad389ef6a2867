/*
 * Translates each scheduling-date variant to its render form, converting nested dates recursively;
 * the flexible variants keep their theme, block or day count along with a converted after value.
 */
package presentation.communication.renderData

import entity.support.dateScheduler.SchedulingDate

/**
 * The nested Date and Flexible levels flatten into direct RDSchedulingDate cases.
 */
fun SchedulingDate.toRD(): RDSchedulingDate = when (this) {
    is SchedulingDate.Date.Exact                -> RDSchedulingDate.Exact(date.toRD())
    is SchedulingDate.Date.Flexible.DayOfTheme -> RDSchedulingDate.DayOfTheme(theme, after.toRD())
    is SchedulingDate.Date.Flexible.DayWithBlock -> RDSchedulingDate.DayWithBlock(block, after.toRD())
    is SchedulingDate.Backlog                   -> RDSchedulingDate.Backlog(target?.toRD())
    is SchedulingDate.Date.Flexible.DaysAfterLastStart -> RDSchedulingDate.DaysAfterLastStart(days, after.toRD())
    is SchedulingDate.Date.Flexible.DaysAfterLastEnd   -> RDSchedulingDate.DaysAfterLastEnd(days, after.toRD())
    is SchedulingDate.Date.Flexible.DaysSinceStart     -> RDSchedulingDate.DaysSinceStart(days, after.toRD())
    is SchedulingDate.Date.Or                   -> RDSchedulingDate.Or(nonOrDates.map { it.toRD() })
}
