/*
 * Converts a computed summation result into its UI form, pairing the outcome with the converted
 * summation and checking that the summation still resolves against the current fields and units.
 */
package entity.support

import entity.Tracker
import entity.support.tracker.TrackerSummationResult
import value.MeasureUnit

fun TrackerSummationResult.toUI(
    tracker: Tracker,
    fields: List<UITrackingFieldInfo.Valid.Quantity>,
    units: List<MeasureUnit>
): UITrackerSummationResult {
    val uiSummation = summation.toUI(fields, units)
    // This check runs before the outcome is read, so a Success whose summation no longer resolves
    // is still reported as InvalidSetup.
    if (uiSummation is UITrackerSummation.Invalid) {
        return UITrackerSummationResult.InvalidSetup(uiSummation)
    }

    return when (this) {
        is TrackerSummationResult.Success -> UITrackerSummationResult.Success(
            summation = uiSummation,
            result = result
        )
        is TrackerSummationResult.NotEnoughData -> UITrackerSummationResult.NotEnoughData(
            summation = uiSummation,
        )
        is TrackerSummationResult.InvalidSetup -> UITrackerSummationResult.InvalidSetup(
            summation = uiSummation,
        )
    }
}
