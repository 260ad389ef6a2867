/*
 * Carries a statistics change to the view layer as either a percentage case or an infinity case.
 * Both cases share an optional count difference and an optional time-span difference. The
 * conversion at the end maps each business case to its counterpart. Only the time span changes
 * form, and a null stays null.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import business.data.statistics.StatisticsChange

/**
 * Each subclass overrides both properties and passes the same values up, so reading through the
 * base type gives the subclass's values.
 */
sealed class RDStatisticsChange(
    open val differenceInCount: Int?,
    open val differenceInTimeSpan: RDTimeSpan?
) {
    /**
     * base1Percentage is copied as the Double it arrives as, with no scaling or rounding.
     */
    data class Percentage(
        val base1Percentage: Double,
        override val differenceInCount: Int?,
        override val differenceInTimeSpan: RDTimeSpan?
    ) : RDStatisticsChange(differenceInCount, differenceInTimeSpan)

    data class Infinity(
        override val differenceInCount: Int?,
        override val differenceInTimeSpan: RDTimeSpan?
    ) : RDStatisticsChange(differenceInCount, differenceInTimeSpan)
}

/**
 * The inferred return type is RDStatisticsChange, the common supertype of both branches.
 */
fun StatisticsChange.toRD() = when (this) {
    is StatisticsChange.Percentage -> RDStatisticsChange.Percentage(
        base1Percentage,
        differenceInCount,
        differenceInTimeSpan?.toRD()
    )
    is StatisticsChange.Infinity -> RDStatisticsChange.Infinity(
        differenceInCount,
        differenceInTimeSpan?.toRD()
    )
}
