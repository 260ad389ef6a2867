/*
 * Statistics values for rendering: each variant holds figures for this period and the previous
 * one, plus a change that subclasses re-declare and pass to the base.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDStatisticsValue(open val change: RDStatisticsChange) {

    data class ItemCount(val thisPeriod: Int, val previousPeriod: Int, override val change: RDStatisticsChange): RDStatisticsValue(change)
    /**
     * Success and total counts stay separate for each period rather than being stored as a ratio.
     */
    data class SuccessCount(val thisPeriodSuccess: Int, val thisPeriodTotal: Int, val previousPeriodSuccess: Int, val previousPeriodTotal: Int, override val change: RDStatisticsChange): RDStatisticsValue(change)
    data class TimeSpan(val thisPeriod: RDTimeSpan, val previousPeriod: RDTimeSpan, override val change: RDStatisticsChange): RDStatisticsValue(change)

}
