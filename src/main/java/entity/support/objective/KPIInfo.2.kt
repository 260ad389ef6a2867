package entity.support.objective

import utils.containId

fun KPIInfo.TrackingValue.Custom.Selection.checkValidInfo(): Boolean {
    // A null target needs only a non-empty option list. With a target set, the target, starting
    // value and current value must all be in the options, and the target must differ from the
    // starting value.
    return options.isNotEmpty() && (target == null || (
            options.containId(target) &&
            target != startingValue &&
            options.containId(currentValue) &&
            options.containId(startingValue)))
}

/**
 * Only the progress held in the info itself is cleared: DayCheck dates, checklist items, a custom
 * checkbox set to false, and custom quantity or selection set back to startingValue. Every other
 * case is copied unchanged. Because this `when` is an expression, a new subtype needs its own
 * branch.
 */
fun KPIInfo.resetForNextRepeatableRangeOrDuplication(): KPIInfo = when (this) {
    is KPIInfo.Count.DayCheck -> copy(completedDateKeys = emptyList())
    is KPIInfo.Count.Habit.SuccessRecord -> copy()
    is KPIInfo.Count.Habit.Streak -> copy()
    is KPIInfo.Count.Habit.CompletionCount -> copy()
    is KPIInfo.Count.Tracker.Checkbox -> copy()
    is KPIInfo.Count.Tracker.ChecklistOption -> copy()
    is KPIInfo.Count.Tracker.Quantity -> copy()
    is KPIInfo.Count.Tracker.Selection -> copy()
    is KPIInfo.Count.Collection.Added -> copy()
    is KPIInfo.Count.Collection.Completed -> copy()
    is KPIInfo.Count.Collection.WithPropertyValue -> copy()
    is KPIInfo.ElapsingDays.SinceStart -> copy()
    is KPIInfo.ElapsingDays.Tracker.Quantity -> copy()
    is KPIInfo.ElapsingDays.Tracker.Selection -> copy()
    is KPIInfo.TrackingValue.Custom.Checkbox -> copy(currentValue = false)
    is KPIInfo.TrackingValue.Custom.Quantity -> copy(currentValue = startingValue)
    is KPIInfo.TrackingValue.Custom.Selection -> copy(currentValue = startingValue)
    is KPIInfo.TrackingValue.Tracker.Quantity -> copy()
    is KPIInfo.TrackingValue.Tracker.Selection -> copy()
    is KPIInfo.TrackingValue.Custom.Checklist -> copy(currentItems = emptyList())
    is KPIInfo.TrackingValue.Tracker.SumOfQuantities -> copy()
    is KPIInfo.TrackingValue.Tracker.AverageOfQuantity -> copy()
    is KPIInfo.TrackingValue.Collection.SumOfProperty -> copy()
    is KPIInfo.TrackingValue.TimeSpent.ThisOrganizer -> copy()
    is KPIInfo.TrackingValue.TimeSpent.OnBlocks -> copy()
    is KPIInfo.Count.Entry.Count -> copy()
    is KPIInfo.Count.Entry.Streak -> copy()
    is KPIInfo.ElapsingDays.Tracker.Checkbox -> copy()
    is KPIInfo.ElapsingDays.Tracker.ChecklistOption -> copy()
    is KPIInfo.TrackingValue.TimeSpent.OnOrganizers -> copy()
}
