/*
 * Render-side value for a chart's Y axis: either a number, possibly with the selection fields
 * behind it, or a text description with an optional percentage.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDChartYValue {
    /**
     * Both numeric cases expose value through this base, so a caller can read the number without
     * knowing which case it holds.
     */
    sealed class Quantitative(open val value: Double) : RDChartYValue() {
        data class Selection(val fields: List<RDChartYSelectionFieldValue>, override val value: Double) : Quantitative(value)
        data class Quantity(override val value: Double) : Quantitative(value)
    }

    data class Descriptive(
        val describeValue: String,
        val withPercentage: RDPercentage?
    ) : RDChartYValue()
}
