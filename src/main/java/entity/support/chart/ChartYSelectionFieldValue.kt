/*
 * Holds a chart's y value drawn from a named selection field, as a latest or most-selected option
 * index, or as a map of index counts.
 */
package entity.support.chart

sealed class ChartYSelectionFieldValue(open val field: String) {
    data class Latest(override val field: String, val index: Int): ChartYSelectionFieldValue(field)
    data class Average(override val field: String, val selectedIndexCounts: Map<Int, Int>): ChartYSelectionFieldValue(field)
    data class MostSelected(override val field: String, val index: Int): ChartYSelectionFieldValue(field)
}
