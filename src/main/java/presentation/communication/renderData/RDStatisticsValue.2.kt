package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Serialized with the subclass's qualified name as discriminator, so renaming or moving a subclass
 * changes the encoded data.
 */
@Serializable
sealed class RDStatisticsValue {
    abstract val change: RDStatisticsChange

    @Serializable
    data class ItemCount(
        val thisPeriod: Int,
        val previousPeriod: Int,
        override val change: RDStatisticsChange,
    ): RDStatisticsValue()

    /**
     * Keeps raw success and total counts per period, not a ratio.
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
