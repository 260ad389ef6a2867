/*
 * Render-side form of a scheduling date: an exact date, four rules each tied to an `after` date, a
 * backlog entry with an optional target, or a choice among several dates.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDSchedulingDate {
    data class Exact(val date: RDDateTimeDate) : RDSchedulingDate()
    data class DayOfTheme(val theme: String, val after: RDDateTimeDate) : RDSchedulingDate()
    data class DayWithBlock(val block: String, val after: RDDateTimeDate) : RDSchedulingDate()
    data class DaysAfterLastStart(val days: Int, val after: RDDateTimeDate) : RDSchedulingDate()
    data class DaysAfterLastEnd(val days: Int, val after: RDDateTimeDate) : RDSchedulingDate()
    data class DaysSinceStart(val days: Int, val after: RDDateTimeDate) : RDSchedulingDate()
    data class Backlog(val target: RDSchedulingTarget?): RDSchedulingDate()
    /**
     * Filled by converting each element of the source list in order, so it holds whatever cases
     * that list contains.
     */
    data class Or(val nonOrDates: List<RDSchedulingDate>): RDSchedulingDate()
}
