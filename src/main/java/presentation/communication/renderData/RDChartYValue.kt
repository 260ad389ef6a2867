/*
 * Render-side copy of chart Y values: either a number (plain, or with selection field values) or
 * descriptive text with an optional percentage.
 */
package presentation.communication.renderData

sealed class RDChartYValue {
    sealed class Quantitative(open val value: Double): RDChartYValue() {
        data class Quantity (override val value: Double): Quantitative(value)
        data class Selection(val fields: List<RDChartYSelectionFieldValue>, override val value: Double): Quantitative(value)
    }

    data class Descriptive(val describeValue: String, val withPercentage: RDPercentage?) : RDChartYValue()

}
