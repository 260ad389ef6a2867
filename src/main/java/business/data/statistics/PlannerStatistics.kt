/*
 * Bundles the statistics for one date range: time spent per block as a pie and a bar chart, plus
 * per-item lists for themes, blocks and objectives.
 */
package business.data.statistics

import entity.support.chart.ChartData
import org.welvitra.diary.core.component.DateRange

/**
 * Tasks, goals and habits all use the ObjectiveStatistics type.
 */
data class PlannerStatistics(
        val range: DateRange,
        val timeSpentByBlocksPieChart: ChartData.Pie,
        val timeSpentByBlocksBarChart: ChartData.TimeSeries.Bar,
        val themes: List<ThemeStatistics>,
        val blocks: List<BlockStatistics>,
        val tasks: List<ObjectiveStatistics>,
        val goals: List<ObjectiveStatistics>,
        val habits: List<ObjectiveStatistics>
)
