/*
 * Holds the bounded statistics range that a statistics view is configured with.
 */
package presentation.screen.statistics

import entity.support.StatisticsRange

data class StatisticsViewConfigs(
        val range: StatisticsRange.Bounded
)
