/*
 * Copies a core timeline statistic into RDTimelineStatistic.
 */
@file:JvmName("RDTimelineStatisticKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.business.useCase.StatisticResult

fun StatisticResult.TimelineStatistic.toRD(): RDTimelineStatistic {
    return RDTimelineStatistic(
        entriesCount = entriesCount,
        notesCount = notesCount,
        todoSectionsCount = taskInstancesCount
    )
}
