/*
 * Holds counts of timeline records per type, such as entries, notes, tasks, goals and tracking
 * records, as render-ready item-count values.
 */
package presentation.communication.renderData

data class RDTimelineRecordsTypesStatistics(
    val entriesCount: RDStatisticsValue.ItemCount,
    val notesCount: RDStatisticsValue.ItemCount,
    val calendarSessionsCount: RDStatisticsValue.ItemCount,
    val tasksCount: RDStatisticsValue.ItemCount,
    val goalCount: RDStatisticsValue.ItemCount,
    val trackingRecordsCount: RDStatisticsValue.ItemCount,
    val statisticCount: RDStatisticsValue.ItemCount
)
