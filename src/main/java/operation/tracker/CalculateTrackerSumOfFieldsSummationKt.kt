/*
 * Scales a quantity tracking field by a factor and converts it to base units, using the unit named
 * in the tracker's field info.
 */
@file:JvmName("CalculateTrackerSumOfFieldsSummationKt")

package operation.tracker

import entity.Tracker
import entity.support.tracker.TrackingField
import entity.support.tracker.TrackingFieldInfo

import value.MeasureUnit
import value.toBaseValue

fun TrackingField<Double>.calculateBaseValueWithFactor(tracker: Tracker, units: List<MeasureUnit>, factor: Double): Double {
    val quantity = this as TrackingField.Quantity
    val fieldInfo = tracker.getFieldInfo(quantity.id) as TrackingFieldInfo.Quantity?
    val unit = units.firstOrNull { it.id == fieldInfo?.unit } ?: return 0.0
    // The factor is applied before conversion, e.g. value 2.0 with factor 1.5 gives
    // toBaseValue(3.0).
    return unit.toBaseValue(quantity.value * factor)
}
