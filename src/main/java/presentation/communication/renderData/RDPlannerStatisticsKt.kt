/*
 * Converts business PlannerStatistics into RDPlannerStatistics field by field, handing each part
 * to its own converter.
 */
package presentation.communication.renderData

import business.data.statistics.PlannerStatistics

/**
 * Each list is mapped element by element, so order and length match the source; tasks, goals and
 * habits all become RDObjectiveStatistics.
 */
fun PlannerStatistics.toRD() = RDPlannerStatistics(
    range = range.toRD(),
    timeSpentByBlocksPieChart = timeSpentByBlocksPieChart.toRDPie(),
    timeSpentByBlocksBarChart = timeSpentByBlocksBarChart.toRDBar(),
    themes = themes.map { it.toRD() },
    blocks = blocks.map { it.toRD() },
    tasks = tasks.map { it.toRD() },
    goals = goals.map { it.toRD() },
    habits = habits.map { it.toRD() },
)
