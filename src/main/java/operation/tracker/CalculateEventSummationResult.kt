/*
 * Computes the total for an event-type tracker summation over the records in inRange. For each
 * summation element, it takes that field from every record that has it, converts value × factor to
 * base units through the field's configured unit, and sums the results. The element subtotals are
 * then added together, converted from base value into the summation's unit, and returned as a
 * Whole success result.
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
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation

class CalculateEventSummationResult(val inRange: List<TrackingRecord>, val eventInputTypeTracker: Tracker, val summation: TrackerSummation.Event.Calculation, val units: List<MeasureUnit>): Operation {

    override fun runBlocking(): TrackerSummationResult {
        // Fails with IllegalArgumentException before any work if the tracker is not of Event input
        // type.
        require(eventInputTypeTracker.inputType == TrackerInputType.Event)
        val total = summation.elements.map { element ->
            inRange.mapNotNull { it.fieldOfId(element.field) }.map {
                calculateBaseValueWithFactor(it, units, element.factor)
            }.sum().also {
                loge { "LoadChartsForTracker execute: element: ${element.field} factor: ${element.factor}: $it" }
            }
        }.sum()
        val unit = summation.getUnit(eventInputTypeTracker, units)
        return TrackerSummationResult.Success(summation, SummationResult.Whole(unit.getValueFromBaseValue(total), unit))
    }

    private fun calculateBaseValueWithFactor(
        trackingField: TrackingField,
        units: List<MeasureUnit>,
        factor: Double
    ): Double {
        // This cast throws ClassCastException if the field is not a Quantity.
        val quantity = trackingField as TrackingField.Quantity
        val fieldInfo = eventInputTypeTracker.getFieldInfo(trackingField.id) as TrackingFieldInfo.Quantity?
        val unit = units.firstOrNull { it.id == fieldInfo?.unit }
        // A field with no field info, or whose unit id is not in units, contributes 0.0 instead of
        // failing. For example, a record value of 3 with factor 2 is passed to toBaseValue as 6.
        return if (unit == null) {
            0.0
        } else {
            unit.toBaseValue(quantity.value * factor)
        }
    }
}
