package entity.support.ui

/**
 * Key planner items are calendar sessions and regular reminders, both planner items, so the cast
 * holds for every UIKeyPlannerItem.
 */
val UIKeyPlannerItem.asPlannerItem: UIScheduledItem.Planner get() = this as UIScheduledItem.Planner
