/*
 * Immutable holder of a chart group's id, title and optional bar and pie charts.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDChartGroup(
        val underlyingId: String,
        val title: String,
        val barChart: RDChartData.BarChart?,
        val pieChart: RDChartData.PieChart?
)
