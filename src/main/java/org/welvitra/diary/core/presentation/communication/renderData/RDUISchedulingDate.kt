/*
 * Sealed set of render-data scheduling dates, one variant per UI scheduling-date kind, with each
 * field already in render-data form except the day counts, which stay plain Ints.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDUISchedulingDate {
    data class Exact(val date: RDDateTimeDate) : RDUISchedulingDate()
    data class DayOfTheme(val theme: RDUIItem, val after: RDDateTimeDate) : RDUISchedulingDate()
    data class DayWithBlock(val block: RDUIItem, val after: RDDateTimeDate) : RDUISchedulingDate()
    data class Backlog(val target: RDSchedulingTarget?) : RDUISchedulingDate()
    data class DaysAfterLastStart(val after: RDDateTimeDate, val days: Int) : RDUISchedulingDate()
    data class DaysAfterLastEnd(val after: RDDateTimeDate, val days: Int) : RDUISchedulingDate()
    data class DaysSinceStart(val after: RDDateTimeDate, val days: Int) : RDUISchedulingDate()
    /**
     * Or holds further scheduling dates, so values can nest to any depth.
     */
    data class Or(val dates: List<RDUISchedulingDate>) : RDUISchedulingDate()
}
