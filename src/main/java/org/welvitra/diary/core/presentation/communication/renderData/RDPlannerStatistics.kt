/*
 * Holds planner statistics ready for rendering, built by toRD from the business statistics in one
 * constructor call.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import business.data.statistics.PlannerStatistics

data class RDPlannerStatistics(
    val range: RDDateRange,
    val timeSpentByBlocksPieChart: RDChartData.Pie,
    val timeSpentByBlocksBarChart: RDChartData.TimeSeries.Bar,
    val themes: List<RDThemeStatistics>,
    val blocks: List<RDBlockStatistics>,
    val tasks: List<RDObjectiveStatistics>,
    val goals: List<RDObjectiveStatistics>
)

/**
 * Arguments are positional and must follow the constructor order; the charts use the type-specific
 * toRDPie and toRDBar, while tasks and goals share one statistics type.
 */
fun PlannerStatistics.toRD() = RDPlannerStatistics(range.toRD(), timeSpentByBlocksPieChart.toRDPie(), timeSpentByBlocksBarChart.toRDBar(), themes.map { it.toRD() }, blocks.map { it.toRD() }, tasks.map { it.toRD() }, goals.map { it.toRD() })
