/*
 * Maps each scheduled item type to its SchedulerType, with the JVM class name fixed for Java
 * callers.
 */
@file:JvmName("ScheduledItemTypeKt")

package value

import entity.support.dateScheduler.SchedulerType

/**
 * Both reminder kinds match the Reminder branch, so Regular and HabitRecord each give REMINDER.
 */
val ScheduledItemType.schedulerType: SchedulerType
    get() = when (this) {
        is ScheduledItemType.Planner.Reminder -> SchedulerType.REMINDER
        is ScheduledItemType.Planner.CalendarSession -> SchedulerType.CALENDAR_SESSION
        is ScheduledItemType.Planner.PinnedItem -> SchedulerType.PINNED_ITEM
        is ScheduledItemType.DayTheme -> SchedulerType.DAY_THEME
        // Tracker is matched by equality rather than is, which works because it is a single data
        // object.
        ScheduledItemType.Tracker -> SchedulerType.TRACKER
    }
