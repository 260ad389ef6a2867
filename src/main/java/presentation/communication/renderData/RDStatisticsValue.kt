/*
 * Defines the serializable render form of period-over-period statistics and the mapping from the
 * business StatisticsValue variants. Each variant holds current and previous period figures plus a
 * change value, all converted through toRD.
 */
package presentation.communication.renderData

import business.data.statistics.StatisticsValue
import business.data.statistics.change
import kotlinx.serialization.Serializable

/**
 * The when is used as an expression with no else, so these three branches must cover every
 * StatisticsValue subtype.
 */
fun StatisticsValue.toRD(): RDStatisticsValue =
    when (this) {
        is StatisticsValue.ItemCount -> RDStatisticsValue.ItemCount(thisPeriod, previousPeriod, change.toRD())
        is StatisticsValue.SuccessCount -> RDStatisticsValue.SuccessCount(thisPeriodSuccess, thisPeriodTotal, previousPeriodSuccess, previousPeriodTotal, change.toRD())
        is StatisticsValue.TimeSpan -> RDStatisticsValue.TimeSpan(thisPeriod.toRD(), previousPeriod.toRD(), change.toRD())
    }

@Serializable
sealed class RDStatisticsValue {
    /**
     * Every variant exposes change, so callers can read it without matching the subtype.
     */
    abstract val change: RDStatisticsChange

    @Serializable
    data class ItemCount(
        val thisPeriod: Int,
        val previousPeriod: Int,
        override val change: RDStatisticsChange,
    ): RDStatisticsValue()

    /**
     * Keeps success and total counts for both periods rather than a single number.
     */
    @Serializable
    data class SuccessCount(
        val thisPeriodSuccess: Int,
        val thisPeriodTotal: Int,
        val previousPeriodSuccess: Int,
        val previousPeriodTotal: Int,
        override val change: RDStatisticsChange,
    ): RDStatisticsValue()

    @Serializable
    data class TimeSpan(
        val thisPeriod: RDTimeSpan,
        val previousPeriod: RDTimeSpan,
        override val change: RDStatisticsChange
    ) : RDStatisticsValue()
}
