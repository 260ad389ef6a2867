/*
 * Maps each domain scheduled item kind to the render-data singleton of the same name, one branch
 * per leaf type, so a new kind needs a matching branch here.
 */
@file:JvmName("RDScheduledItemTypeKt")

package presentation.communication.renderData

import value.ScheduledItemType

fun ScheduledItemType.toRD(): RDScheduledItemType = when (this) {
  is ScheduledItemType.Planner.Reminder.Regular -> RDScheduledItemType.Planner.Reminder.Regular
  is ScheduledItemType.Planner.Reminder.HabitRecord -> RDScheduledItemType.Planner.Reminder.HabitRecord
  is ScheduledItemType.Planner.CalendarSession -> RDScheduledItemType.Planner.CalendarSession
  is ScheduledItemType.Planner.PinnedItem -> RDScheduledItemType.Planner.PinnedItem
  is ScheduledItemType.DayTheme -> RDScheduledItemType.DayTheme
  // Matched by equality with the value instead of a type check.
  ScheduledItemType.Tracker -> RDScheduledItemType.Tracker
}
