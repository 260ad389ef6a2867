/*
 * Computes a sum-of-fields summation for a tracker over the given records. Each summation
 * element's activated quantity field values are multiplied by the element's factor and converted
 * to base units, and the element results are added together. The total is then converted back into
 * the summation's unit and returned as a whole Success result. runBlocking is the only entry
 * point, and no state is kept between calls.
 */
package operation.tracker

import entity.Tracker
import entity.TrackingRecord
import entity.support.tracker.SummationResult
import entity.support.tracker.TrackerSummation
import entity.support.tracker.TrackerSummationResult
import entity.support.tracker.TrackingField
import entity.support.tracker.getUnit

import org.welvitra.diary.core.operation.Operation

import value.MeasureUnit
import value.getValueFromBaseValue

class CalculateTrackerSumOfFieldsSummation(
        val inRange: List<TrackingRecord>,
        val tracker: Tracker,
        val summation: TrackerSummation.SumOfFields,
        val units: List<MeasureUnit>
): Operation {

    fun runBlocking(): TrackerSummationResult {
        // Element contributions are added in base units, e.g. elements giving 3.0 and 2.5 produce
        // 5.5.
        val result = summation.elements.map { element ->
            if (summation.latestValuesOnly) {
                // Only the latest activated field counts, and only if it is a quantity
                (inRange.sortedBy { it.dateTime }.mapNotNull { it.fieldOfId(element.field)?.takeIf { it.activated } }.lastOrNull() as? TrackingField.Quantity)?.let {
                    // If no record has the field activated, or the latest one is not a quantity,
                    // the element contributes 0.0.
                    it.calculateBaseValueWithFactor(tracker, units, element.factor)
                }?: 0.0
            } else {
                // Every activated occurrence in range counts, in any order, and an empty match
                // list sums to 0.0.
                inRange.mapNotNull { it.fieldOfId(element.field)?.takeIf { it.activated } }.map {
                    (it as TrackingField.Quantity).calculateBaseValueWithFactor(tracker, units, element.factor)
                }.sum()
            }
        }.sum()
        // The base-unit total is converted back into the summation's own unit.
        val unit = summation.getUnit(tracker, units)
        return TrackerSummationResult.Success(
                summation,
                SummationResult.Whole(unit.getValueFromBaseValue(result), unit)
        )
    }
}
