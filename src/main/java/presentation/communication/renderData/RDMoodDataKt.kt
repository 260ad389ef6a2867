/*
 * Converts mood statistics to render data; each cast throws ClassCastException if its conversion
 * returns a different chart kind.
 */
package presentation.communication.renderData

import business.data.statistics.MoodStatistics

fun MoodStatistics.toRD() = RDMoodData(
    moodLevel = moodLevel.toRD() as RDChartData.TimeSeries.Line,
    moodsDistribution = moodsDistribution.toRD() as RDChartData.Pie,
    feelsDistribution = feelsDistribution.map { it.toRD() }
)
