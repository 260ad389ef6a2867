/*
 * Render-side summation result: either one total or a start and end value pair, each with its
 * unit.
 */
package presentation.communication.renderData

sealed class RDSummationResult(open val unit: RDMeasureUnit) {
    data class Whole(
        val value: Double,
        override val unit: RDMeasureUnit
    ) : RDSummationResult(unit)

    data class StartAndEnd(
        val startValue: Double,
        val endValue: Double,
        override val unit: RDMeasureUnit
    ) : RDSummationResult(unit)
}
