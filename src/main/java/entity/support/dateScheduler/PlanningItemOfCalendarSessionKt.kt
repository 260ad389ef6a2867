/*
 * Reads the title from the stored PlanningItem or from the anticipated item's info.
 */
@file:JvmName("PlanningItemOfCalendarSessionKt")

package entity.support.dateScheduler

val PlanningItemOfCalendarSession.title: String get() = when (this) {
    is PlanningItemOfCalendarSession.Persist -> planningItem.title
    is PlanningItemOfCalendarSession.Anticipated -> info.title
}
