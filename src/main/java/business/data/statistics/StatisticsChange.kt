/*
 * Models a change between statistics as a sealed set of cases, each optionally carrying count and
 * time-span differences.
 */
package business.data.statistics

import com.soywiz.klock.TimeSpan

/**
 * Each subclass overrides both fields and forwards them here, defaulting them to null.
 */
sealed class StatisticsChange(
        open val differenceInCount: Int?,
        open val differenceInTimeSpan: TimeSpan?
) {
    data class Percentage(
            val base1Percentage: Double,
            override val differenceInCount: Int? = null,
            override val differenceInTimeSpan: TimeSpan? = null
    ): StatisticsChange(differenceInCount, differenceInTimeSpan)
    /**
     * Unlike Percentage, this case holds no percentage value.
     */
    data class Infinity(
            override val differenceInCount: Int? = null,
            override val differenceInTimeSpan: TimeSpan? = null
    ): StatisticsChange(differenceInCount, differenceInTimeSpan)
}
