/*
 * Render-data forms of a selection field's chart value, each naming its field. Average holds a map
 * of counts keyed by index, while Latest and MostSelected each hold one index.
 */
package presentation.communication.renderData

sealed class RDChartYSelectionFieldValue(open val field: String) {
    data class Average(
        override val field: String,
        val selectedIndexCounts: Map<Int, Int>
    ): RDChartYSelectionFieldValue(field)

    data class Latest(
        override val field: String,
        val index: Int
    ): RDChartYSelectionFieldValue(field)

    data class MostSelected(
        override val field: String,
        val index: Int
    ): RDChartYSelectionFieldValue(field)
}
