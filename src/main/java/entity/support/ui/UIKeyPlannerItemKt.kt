package entity.support.ui

/**
 * Runs the branch for the kind of key planner item this is: a calendar session or a regular
 * reminder, the two kinds that implement UIKeyPlannerItem.
 */
fun <R> UIKeyPlannerItem.runCases(
    calendarSession: UIScheduledItem.Planner.CalendarSession.() -> R,
    reminder: UIScheduledItem.Planner.Reminder.Regular.() -> R
): R = when (this) {
    is UIScheduledItem.Planner.CalendarSession -> calendarSession()
    is UIScheduledItem.Planner.Reminder.Regular -> reminder()
    else -> throw IllegalArgumentException("runCases: not a key planner item kind: $this")
}
