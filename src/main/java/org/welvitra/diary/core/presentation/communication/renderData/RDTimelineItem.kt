/*
 * Closed set of render-data timeline entries: a month marker, a run of empty days, or one day with
 * its habits and records.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDTimelineItem {
    data class Month(val month: RDDateTimeMonth): RDTimelineItem()
    data class EmptyDays(val range: RDDateRange): RDTimelineItem()
    data class Day(
            val date: RDDateTimeDate,
            val habits: List<RDUIHabitRecord>,
            val items: List<RDUITimelineRecord>
    ): RDTimelineItem()
}
