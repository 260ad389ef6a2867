/*
 * Models render-data timeline entries: a month header, a range of empty days, or one day with
 * habits, records, themes and an optional primary theme colour.
 */
package presentation.communication.renderData

sealed class RDTimelineItem {
    data class Month(
            val month: RDDateTimeMonth
    ) : RDTimelineItem()

    data class EmptyDays(
            val range: RDDateRange
    ) : RDTimelineItem()

    data class Day(
        val date: RDDateTimeDate,
        val habits: List<RDUIHabitRecord>,
        val items: List<RDUITimelineRecord>,
        val themes: List<RDUIItem.Valid>,
        val primaryThemeColor: RDColor?
    ) : RDTimelineItem()
}
