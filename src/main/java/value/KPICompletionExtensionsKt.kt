/*
 * Turns KPI progress and KPI definitions into plain Double numbers so that current values and
 * targets sit on one scale. Counts and quantities pass through unchanged, time spans become
 * seconds, and selection, checkbox, checklist and error kinds yield null.
 */
package value

import entity.support.objective.KPIInfo

/**
 * Milliseconds are divided by 1000.0, so a 90,000 ms span gives 90.0 seconds, matching
 * numericTarget for TimeSpent.
 */
val KPICompletion.numericCurrent: Double?
    get() = when (this) {
        is KPICompletion.Valid.Count -> value.toDouble()
        is KPICompletion.Valid.Value -> value
        is KPICompletion.Valid.TimeSpan -> value.millisecondsLong / 1000.0
        is KPICompletion.Valid.Selection -> null
        is KPICompletion.Valid.Checkbox -> null
        is KPICompletion.Error.NeedStartingDate -> null
        is KPICompletion.Error.InvalidKPIInfo -> null
    }

/**
 * Each target is itself nullable, so a numeric kind with no target set also yields null.
 */
val KPIInfo.numericTarget: Double?
    get() = when (this) {
        is KPIInfo.Count -> target?.toDouble()
        is KPIInfo.ElapsingDays -> target?.toDouble()
        is KPIInfo.TrackingValue.Tracker.Quantity -> target
        is KPIInfo.TrackingValue.Tracker.SumOfQuantities -> target
        is KPIInfo.TrackingValue.Tracker.AverageOfQuantity -> target
        is KPIInfo.TrackingValue.Tracker.Selection -> null
        is KPIInfo.TrackingValue.Custom.Quantity -> target
        is KPIInfo.TrackingValue.Custom.Selection -> null
        is KPIInfo.TrackingValue.Custom.Checkbox -> null
        is KPIInfo.TrackingValue.Custom.Checklist -> null
        is KPIInfo.TrackingValue.TimeSpent -> target?.millisecondsLong?.let { it / 1000.0 }
        is KPIInfo.TrackingValue.Collection.SumOfProperty -> target
    }

val KPIInfo.hasNumericTarget: Boolean
    get() = numericTarget != null
