/*
 * Maps business-layer record-type statistics to render data by converting each count with toRD and
 * casting the result to ItemCount.
 */
package presentation.communication.renderData

import business.data.statistics.TimelineRecordsTypesStatistics

fun TimelineRecordsTypesStatistics.toRD(): RDTimelineRecordsTypesStatistics {
    // Named arguments keep each count on its own field, although goalCount comes after
    // trackingRecordsCount here. A cast throws ClassCastException if toRD returns any other
    // RDStatisticsValue subtype.
    return RDTimelineRecordsTypesStatistics(
        entriesCount = entriesCount.toRD() as RDStatisticsValue.ItemCount,
        notesCount = notesCount.toRD() as RDStatisticsValue.ItemCount,
        calendarSessionsCount = calendarSessionsCount.toRD() as RDStatisticsValue.ItemCount,
        tasksCount = tasksCount.toRD() as RDStatisticsValue.ItemCount,
        trackingRecordsCount = trackingRecordsCount.toRD() as RDStatisticsValue.ItemCount,
        goalCount = goalCount.toRD() as RDStatisticsValue.ItemCount,
        statisticCount = statisticCount.toRD() as RDStatisticsValue.ItemCount
    )
}
