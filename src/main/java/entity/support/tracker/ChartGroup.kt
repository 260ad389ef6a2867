/*
 * Pairs an optional bar chart and pie chart under one title and underlying id, and is frozen when
 * built.
 */
package entity.support.tracker

import co.touchlab.stately.freeze

data class ChartGroup constructor(
    val underlyingId: String,
    val title: String,
    val barChart: ChartData.BarChart?,
    val pieChart: ChartData.PieChart?
) {
    init {
        freeze()
    }
}
