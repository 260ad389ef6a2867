/*
 * Maps business statistics values to their render-data variants, copying counts as they are and
 * converting the change and time spans through their own toRD functions.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import business.data.statistics.StatisticsValue
import business.data.statistics.change

/**
 * The when has no else branch, so it compiles only while these three branches cover every
 * StatisticsValue subtype; a new business variant needs a branch here.
 */
fun StatisticsValue.toRD(): RDStatisticsValue {
    return when(this) {
        is StatisticsValue.ItemCount -> RDStatisticsValue.ItemCount(
            thisPeriod = thisPeriod,
            previousPeriod = previousPeriod,
            change = change.toRD()
        )
        is StatisticsValue.SuccessCount -> RDStatisticsValue.SuccessCount(
            thisPeriodSuccess = thisPeriodSuccess,
            thisPeriodTotal = thisPeriodTotal,
            previousPeriodSuccess = previousPeriodSuccess,
            previousPeriodTotal = previousPeriodTotal,
            change = change.toRD()
        )
        is StatisticsValue.TimeSpan -> RDStatisticsValue.TimeSpan(
            thisPeriod = thisPeriod.toRD(),
            previousPeriod = previousPeriod.toRD(),
            change = change.toRD()
        )

    }
}
