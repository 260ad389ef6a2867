/*
 * Converts a planner item snapshot into render data for its kind. It converts the swatch, date and
 * time of day, converts nested lists element by element, and copies id, title and order.
 */
@file:JvmName("RDPlannerItemSnapshotKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.objective.PlannerItemSnapshot

fun PlannerItemSnapshot.toRD(): RDPlannerItemSnapshot {
    // A Regular reminder becomes the render Reminder.Note, not a class of the same name. Swatch is
    // converted with a null check on all four kinds, but state only on Regular reminders. Calendar
    // sessions and Regular reminders carry organizers, subtasks and isOnGoogleCalendar, while
    // HabitRecord carries slots and PinnedItem its content. Only CalendarSession converts
    // timeSpent.
    return when (this) {
        is PlannerItemSnapshot.CalendarSession -> RDPlannerItemSnapshot.CalendarSession(
            id = id,
            title = title,
            order = order,
            swatch = swatch?.toRD(),
            date = date.toRD(),
            timeOfDay = timeOfDay.toRD(),
            state = state.toRD(),
            organizers = organizers.map { it.toRD() },
            subtasks = subtasks.map { it.toRD() },
            timeSpent = timeSpent.toRD(),
            isOnGoogleCalendar = isOnGoogleCalendar
        )

        is PlannerItemSnapshot.Reminder.Regular -> RDPlannerItemSnapshot.Reminder.Note(
            id = id,
            title = title,
            order = order,
            swatch = swatch?.toRD(),
            date = date.toRD(),
            timeOfDay = timeOfDay.toRD(),
            state = state?.toRD(),
            organizers = organizers.map { it.toRD() },
            subtasks = subtasks.map { it.toRD() },
            isOnGoogleCalendar = isOnGoogleCalendar
        )

        is PlannerItemSnapshot.Reminder.HabitRecord -> RDPlannerItemSnapshot.Reminder.HabitRecord(
            id = id,
            title = title,
            order = order,
            swatch = swatch?.toRD(),
            date = date.toRD(),
            timeOfDay = timeOfDay.toRD(),
            state = state.toRD(),
            slots = slots.map { it.toRD() }
        )

        is PlannerItemSnapshot.PinnedItem -> RDPlannerItemSnapshot.PinnedItem(
            id = id,
            title = title,
            order = order,
            swatch = swatch?.toRD(),
            date = date.toRD(),
            timeOfDay = timeOfDay.toRD(),
            content = content.toRD()
        )

    }
}
