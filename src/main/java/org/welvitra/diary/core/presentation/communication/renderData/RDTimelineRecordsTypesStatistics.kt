/*
 * Holds one item count for each kind of timeline record, in the form used by the presentation
 * layer.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Every field is typed as ItemCount, so only count values can be stored here.
 */
data class RDTimelineRecordsTypesStatistics(
    val entriesCount: RDStatisticsValue.ItemCount,
    val notesCount: RDStatisticsValue.ItemCount,
    val calendarSessionsCount: RDStatisticsValue.ItemCount,
    val tasksCount: RDStatisticsValue.ItemCount,
    val goalCount: RDStatisticsValue.ItemCount,
    val trackingRecordsCount: RDStatisticsValue.ItemCount,
    val statisticCount: RDStatisticsValue.ItemCount,
)
