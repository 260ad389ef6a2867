/*
 * Holds a serializable statistics change for rendering as one of two variants, both sharing
 * optional count and time-span differences.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDStatisticsChange {
    abstract val differenceInCount: Int?
    abstract val differenceInTimeSpan: RDTimeSpan?

    @Serializable
    data class Percentage(
        val base1Percentage: Double,
        override val differenceInCount: Int?,
        override val differenceInTimeSpan: RDTimeSpan?,
    )  : RDStatisticsChange()

    /**
     * Unlike Percentage, this variant holds no percentage value.
     */
    @Serializable
    data class Infinity(
        override val differenceInCount: Int?,
        override val differenceInTimeSpan: RDTimeSpan?,
    )  : RDStatisticsChange()
}
