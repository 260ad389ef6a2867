/*
 * Chart data for one statistics range, either a bar chart of x/y spots with unit labels or a pie
 * chart of segments.
 */
package entity.support.tracker

import co.touchlab.stately.freeze
import entity.support.StatisticsRange

sealed class ChartData(
    open val range: StatisticsRange
) {
    data class BarChart(
        override val range: StatisticsRange,
        val spots: List<ChartSpotData>,
        val xUnit: String,
        val yUnit: String?
    ) : ChartData(range) {
        init {
            // Freezing at construction makes the instance and the lists it holds immutable, so it
            // can be shared across threads.
            freeze()
        }
    }

    data class PieChart(
        override val range: StatisticsRange,
        val segments: List<ChartSegmentData>
    ) : ChartData(range) {
        init {
            freeze()
        }
    }
}
