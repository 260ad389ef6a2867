/*
 * Converts ObjectiveStatistics to render data. The objective goes through toRDUIItemValid to fit
 * the Valid field, timeSpent goes through toRD, and sessionsCount is copied unchanged.
 */
@file:JvmName("RDObjectiveStatisticsKt")

package org.welvitra.diary.core.presentation.communication.renderData

import business.data.statistics.ObjectiveStatistics

fun ObjectiveStatistics.toRD(): RDObjectiveStatistics {
    return RDObjectiveStatistics(objective.toRDUIItemValid(),
            timeSpent.toRD(),
            sessionsCount)
}
