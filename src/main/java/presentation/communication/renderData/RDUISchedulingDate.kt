package presentation.communication.renderData

import entity.support.ui.UISchedulingDate

/**
 * Maps each scheduling-date variant one to one. Or converts its nested dates recursively and keeps
 * their order. A null Backlog target stays null.
 */
fun UISchedulingDate.toRD(): RDUISchedulingDate {
    return when (this) {
        is UISchedulingDate.Exact -> RDUISchedulingDate.Exact(date = date.toRD())
        is UISchedulingDate.DaysAfterLastEnd -> RDUISchedulingDate.DaysAfterLastEnd(after = after.toRD(), days = days)
        is UISchedulingDate.DaysAfterLastStart -> RDUISchedulingDate.DaysAfterLastStart(after = after.toRD(), days = days)
        is UISchedulingDate.Backlog -> RDUISchedulingDate.Backlog(target?.toRD())
        is UISchedulingDate.DayOfTheme -> RDUISchedulingDate.DayOfTheme(theme = theme.toRD(), after = after.toRD())
        is UISchedulingDate.DayWithBlock -> RDUISchedulingDate.DayWithBlock(block = block.toRD(), after = after.toRD())
        is UISchedulingDate.DaysSinceStart -> RDUISchedulingDate.DaysSinceStart(after = after.toRD(), days = days)
        is UISchedulingDate.Or -> RDUISchedulingDate.Or(dates.map { it.toRD() })
    }
}
