/*
 * Mood statistics for rendering: a line chart of mood level, a pie chart of moods, and feel
 * distributions.
 */
package presentation.communication.renderData

data class RDMoodData(
    val moodLevel: RDChartData.TimeSeries.Line,
    val moodsDistribution: RDChartData.Pie,
    val feelsDistribution: List<RDFeelDistribution>
)
