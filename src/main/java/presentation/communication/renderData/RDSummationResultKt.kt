/*
 * Maps a core summation result to render data, keeping the variant and numbers and converting only
 * the unit through its toRD mapping.
 */
package presentation.communication.renderData

import entity.support.tracker.SummationResult

internal fun SummationResult.toRD()
        : RDSummationResult = when (this) {
    is SummationResult.Whole -> RDSummationResult.Whole(
        value = this.value,
        unit = this.unit.toRD()
    )
    is SummationResult.StartAndEnd -> RDSummationResult.StartAndEnd(
        startValue = this.startValue,
        endValue = this.endValue,
        unit = this.unit.toRD()
    )
}
