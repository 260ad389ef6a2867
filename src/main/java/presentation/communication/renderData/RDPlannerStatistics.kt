/*
 * Holds the render-side planner statistics for one date range: time spent by blocks as both a pie
 * chart and a bar time series, plus statistic lists for each category.
 */
package presentation.communication.renderData

data class RDPlannerStatistics(
    val range: RDDateRange,
    val timeSpentByBlocksPieChart: RDChartData.Pie,
    val timeSpentByBlocksBarChart: RDChartData.TimeSeries.Bar,
    val themes: List<RDThemeStatistics>,
    val blocks: List<RDBlockStatistics>,
    val tasks: List<RDObjectiveStatistics>,
    val goals: List<RDObjectiveStatistics>,
    val habits: List<RDObjectiveStatistics>,
)
