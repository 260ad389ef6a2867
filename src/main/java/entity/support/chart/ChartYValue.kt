/*
 * Represents a chart's Y value as a plain quantity, a number derived from selection fields, or
 * descriptive text with an optional percentage; a selection list is reduced to one Double at
 * construction by summing each field's contribution.
 */
package entity.support.chart

import data.Percentage

sealed class ChartYValue {
    sealed class Quantitative(open val value: Double): ChartYValue() {
        data class Quantity(override val value: Double): Quantitative(value)
        data class Selection(val fields: List<ChartYSelectionFieldValue>): Quantitative(fields.selectionValue())
    }

    data class Descriptive(val describeValue: String, val withPercentage: Percentage?): ChartYValue()
}

private fun List<ChartYSelectionFieldValue>.selectionValue(): Double = sumOf {
    when (it) {
        is ChartYSelectionFieldValue.Average -> {
            // Weighted mean of the selected indices; for example counts {1:2, 3:2} give (1*2 +
            // 3*2) / 4 = 2.0.
            it.selectedIndexCounts
                .map { (selectedIndex, occurrences) -> selectedIndex * occurrences }
                .sum() / it.selectedIndexCounts.values.sum().toDouble()
        }
        is ChartYSelectionFieldValue.Latest -> it.index.toDouble()
        is ChartYSelectionFieldValue.MostSelected -> it.index.toDouble()
    }
}
