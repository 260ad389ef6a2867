/*
 * Models a summed tracker value in one unit, either as a single whole total or as start and end
 * values.
 */
package entity.support.tracker

import value.MeasureUnit

sealed class SummationResult(open val unit: MeasureUnit) {
    data class Whole(val value: Double, override val unit: MeasureUnit) : SummationResult(unit)
    data class StartAndEnd(val startValue: Double, val endValue: Double, override val unit: MeasureUnit) : SummationResult(unit)
}
