/*
 * Converts business-layer timeline record type statistics into their render-data form, one count
 * at a time. The JvmName annotation fixes the name of the generated Java class that holds this
 * function.
 */
@file:JvmName("RDTimelineRecordsTypesStatisticsKt")

package org.welvitra.diary.core.presentation.communication.renderData

import business.data.statistics.StatisticsValue
import business.data.statistics.TimelineRecordsTypesStatistics

fun TimelineRecordsTypesStatistics.toRD(): RDTimelineRecordsTypesStatistics {
    // Each count is widened to StatisticsValue to reach the general toRD mapping, then narrowed
    // back to ItemCount. Any other result throws ClassCastException.
    return RDTimelineRecordsTypesStatistics(
        entriesCount = (entriesCount as StatisticsValue).toRD() as RDStatisticsValue.ItemCount,
        notesCount =  (notesCount as StatisticsValue).toRD() as RDStatisticsValue.ItemCount,
        calendarSessionsCount =  (calendarSessionsCount as StatisticsValue).toRD() as RDStatisticsValue.ItemCount,
        tasksCount =  (tasksCount as StatisticsValue).toRD() as RDStatisticsValue.ItemCount,
        trackingRecordsCount =  (trackingRecordsCount as StatisticsValue).toRD() as RDStatisticsValue.ItemCount,
        goalCount =  (goalCount as StatisticsValue).toRD() as RDStatisticsValue.ItemCount,
        statisticCount =  (statisticCount as StatisticsValue).toRD() as RDStatisticsValue.ItemCount,
    )
}
