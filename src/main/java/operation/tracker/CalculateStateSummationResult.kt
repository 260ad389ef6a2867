/*
 * Computes start and end values for a state-type tracker summation. For each element, it takes the
 * element's field from the first and the last records in inRange that have it, scales each by the
 * element's factor and converts it to base units. The first values are summed to give the start
 * and the last values to give the end, and both are converted into the summation's unit and
 * returned as a StartAndEnd success result.
 */
package operation.tracker

import entity.Tracker
import entity.TrackingRecord
import entity.support.tracker.MeasureUnit
import entity.support.tracker.SummationResult
import entity.support.tracker.TrackerInputType
import entity.support.tracker.TrackerSummation
import entity.support.tracker.TrackerSummationResult
import entity.support.tracker.TrackingField
import entity.support.tracker.TrackingFieldInfo
import entity.support.tracker.getUnit
import entity.support.tracker.getValueFromBaseValue
import entity.support.tracker.toBaseValue
import org.welvitra.diary.core.operation.Operation

class CalculateStateSummationResult(val inRange: List<TrackingRecord>, val stateInputTypeTracker: Tracker, val summation: TrackerSummation.State.Calculation, val units: List<MeasureUnit>): Operation {

    override fun runBlocking(): TrackerSummationResult {
        // Fails with IllegalArgumentException if the tracker is not of State input type.
        require(stateInputTypeTracker.inputType == TrackerInputType.State)
        var d = summation.elements.map { element ->
            val trackingFields = inRange.mapNotNull { it.fieldOfId(element.field) }
            // The order of inRange decides what counts as start and end. With no matching record
            // both are 0.0, and with a single record they are equal.
            val first = trackingFields.firstOrNull()?.let { calculateBaseValueWithFactor(it, units, element.factor) }?: 0.0
            val last = trackingFields.lastOrNull()?.let { calculateBaseValueWithFactor(it, units, element.factor) }?: 0.0
            first to last
        }
        val unit = summation.getUnit(stateInputTypeTracker, units)
        // Example: element A has first 2 and last 5, element B has first 1 and last 4, both with
        // factor 1 and the same unit. The start is built from base sum 3 and the end from base sum
        // 9.
        val start = unit.getValueFromBaseValue(d.map { it.first }.sum())
        val end = unit.getValueFromBaseValue(d.map { it.second }.sum())
        return TrackerSummationResult.Success(summation, SummationResult.StartAndEnd(start, end, unit))
    }

    private fun calculateBaseValueWithFactor(
        trackingField: TrackingField,
        units: List<MeasureUnit>,
        factor: Double
    ): Double {
        val quantity = trackingField as TrackingField.Quantity
        val fieldInfo = stateInputTypeTracker.getFieldInfo(trackingField.id) as? TrackingFieldInfo.Quantity
        // The safe cast makes missing or non-quantity field info count as 0.0. If the field info
        // exists but its unit id is not in units, first throws NoSuchElementException.
        return if (fieldInfo == null) {
            0.0
        } else {
            val unit = units.first { it.id == fieldInfo.unit }
            unit.toBaseValue(quantity.value * factor)
        }
    }
}
