/*
 * Models a statistic measured for this period and for the previous one, in three sealed variants:
 * plain counts, success counts with totals, and durations. Each variant rejects negative values
 * when it is constructed. The change extension turns any variant into a StatisticsChange: Infinity
 * with the raw difference when the previous base is zero, and otherwise a base-1 fraction plus the
 * difference.
 */
package business.data.statistics

import com.soywiz.klock.TimeSpan as Duration
import com.soywiz.klock.milliseconds

sealed class StatisticsValue {

    data class ItemCount(
        var thisPeriod: Int = 0,
        var previousPeriod: Int = 0
    ) : StatisticsValue() {

        init {
            require(thisPeriod >= 0 && previousPeriod >= 0)
        }
    }

    data class SuccessCount(
        var thisPeriodSuccess: Int = 0,
        var thisPeriodTotal: Int = 0,
        var previousPeriodSuccess: Int = 0,
        var previousPeriodTotal: Int = 0
    ) : StatisticsValue() {

        init {
            require(thisPeriodSuccess >= 0)
            require(thisPeriodTotal >= 0)
            require(previousPeriodSuccess >= 0)
            require(previousPeriodTotal >= 0)
        }
    }

    /**
     * Klock's TimeSpan is imported as Duration so that this nested class can keep the name
     * TimeSpan without a clash.
     */
    data class TimeSpan(
        var thisPeriod: Duration = 0.milliseconds,
        var previousPeriod: Duration = 0.milliseconds,
    ) : StatisticsValue() {

        init {
            require(thisPeriod.milliseconds >= 0.0)
            require(previousPeriod.milliseconds >= 0.0)
        }
    }
}

val StatisticsValue.change: StatisticsChange
    get() = when (this) {
        is StatisticsValue.ItemCount -> {
            val difference = thisPeriod - previousPeriod

            // A zero base gives no ratio, so the raw difference is wrapped in Infinity: previous 0
            // and this 3 gives Infinity(3), and 0 against 0 gives Infinity(0).
            if (previousPeriod == 0) {
                StatisticsChange.Infinity(difference)
            } else {
                // The ratio is a fraction with base 1, not multiplied by 100: previous 10 and this
                // 15 gives 0.5, and previous 10 and this 5 gives -0.5.
                val percentage = (thisPeriod - previousPeriod).toDouble() / previousPeriod

                StatisticsChange.Percentage(
                    base1Percentage = percentage,
                    differenceInCount = difference
                )
            }

        }

        is StatisticsValue.SuccessCount -> {
            // Only the success counts feed the change; neither total is read here.
            val difference = thisPeriodSuccess - previousPeriodSuccess

            if (previousPeriodSuccess == 0) {
                StatisticsChange.Infinity(difference)
            } else {
                val percentage = (thisPeriodSuccess - previousPeriodSuccess).toDouble() / previousPeriodSuccess

                StatisticsChange.Percentage(
                    base1Percentage = percentage,
                    differenceInCount = difference
                )
            }
        }

        is StatisticsValue.TimeSpan -> {
            val difference: Duration = thisPeriod - previousPeriod

            if (previousPeriod == 0.milliseconds) {
                StatisticsChange.Infinity(differenceInTimeSpan = difference)
            } else {
                // The ratio is computed in Double milliseconds, so previous 200 ms and this 300 ms
                // gives 0.5, alongside a 100 ms difference.
                val percentage: Double =
                    (thisPeriod.milliseconds - previousPeriod.milliseconds) / previousPeriod.milliseconds

                StatisticsChange.Percentage(
                    base1Percentage = percentage,
                    differenceInTimeSpan = difference
                )
            }
        }
    }
