package org.welvitra.diary.core.presentation.communication.renderData

import ui.toUIItem
import ui.UIScheduledItemInfo
import org.welvitra.diary.core.component.toJsonStringifiedKeys

/**
 * Converts each UI scheduled item case into its render-data counterpart, field by field. Lists are
 * mapped element by element in order, so empty lists stay empty. Nullable fields such as swatch,
 * customSwatch and defaultBlock stay null instead of being converted.
 */
fun UIScheduledItemInfo.toRD(): RDUIScheduledItemInfo {
    with(this) {
        // This when is returned as a value and has no else branch, so it must cover every
        // subclass. A new UIScheduledItemInfo case without a branch here stops compilation instead
        // of being dropped silently.
        return when (this) {
            is UIScheduledItemInfo.Planner -> {
                // The nested whens must also list every case of their own sub-hierarchy, for the
                // same reason.
                when (this) {
                    is UIScheduledItemInfo.Planner.Reminder -> {
                        // HabitRecord passes perSlotCompletions through unchanged, and Note passes
                        // completable the same way. Only the nested types are converted.
                        when (this) {
                            is UIScheduledItemInfo.Planner.Reminder.HabitRecord -> RDUIScheduledItemInfo.Planner.Reminder.HabitRecord(
                                timeOfDay = timeOfDay.toRD(),
                                priority = priority.toRD(),
                                habit = habit.toUIItem().toRD(),
                                slots = slots.map { it.toRD() },
                                span = span.toRD(),
                                actions = actions.map { it.toRD() },
                                perSlotCompletions = perSlotCompletions,
                                order = order,
                                jsonData = jsonData
                            )
                            is UIScheduledItemInfo.Planner.Reminder.Note -> RDUIScheduledItemInfo.Planner.Reminder.Note(
                                timeOfDay = timeOfDay.toRD(),
                                priority = priority.toRD(),
                                span = span.toRD(),
                                order = order,
                                title = title,
                                subtasks = subtasks.map { it.toRD() },
                                note = note.toRD(),
                                reminderTimes = reminderTimes.map { it.toRD() },
                                organizers = organizers.map { it.toRD() },
                                swatch = swatch?.toRD(),
                                completable = completable,
                                jsonData = jsonData
                            )
                        }
                    }
                    is UIScheduledItemInfo.Planner.CalendarSession -> RDUIScheduledItemInfo.Planner.CalendarSession(
                        title = title,
                        subTasks = subTasks.map { it.toRD() },
                        timeOfDay = timeOfDay.toRD(),
                        note = note.toRD(),
                        reminderTimes = reminderTimes.map { it.toRD() },
                        organizers = organizers.map { it.toRD() },
                        customSwatch = customSwatch?.toRD(),
                        priority = priority.toRD(),
                        addToTimeline = addToTimeline,
                        span = span.toRD(),
                        jsonData = jsonData
                    )
                    is UIScheduledItemInfo.Planner.ExternalCalendar -> {
                        // Only Google carries calendarDescription, calendarIsPrimary and the raw
                        // API data. That data goes through toJsonStringifiedKeys rather than being
                        // copied as is.
                        when (this) {
                            is UIScheduledItemInfo.Planner.ExternalCalendar.Apple -> RDUIScheduledItemInfo.Planner.ExternalCalendar.Apple(
                                span = span.toRD(),
                                importAsReminder = importAsReminder,
                                title = title,
                                priority = priority.toRD(),
                                sync = sync,
                                calendarId = calendarId,
                                calendarAccessRole = calendarAccessRole.toRD(),
                                calendarIsDeleted = calendarIsDeleted,
                                swatch = swatch?.toRD(),
                                defaultBlock = defaultBlock?.toRDUIItem(),
                                jsonData = jsonData
                            )
                            is UIScheduledItemInfo.Planner.ExternalCalendar.Google -> RDUIScheduledItemInfo.Planner.ExternalCalendar.Google(
                                span = span.toRD(),
                                importAsReminder = importAsReminder,
                                title = title,
                                priority = priority.toRD(),
                                sync = sync,
                                calendarId = calendarId,
                                calendarDescription = calendarDescription,
                                calendarAccessRole = calendarAccessRole.toRD(),
                                calendarIsDeleted = calendarIsDeleted,
                                calendarIsPrimary = calendarIsPrimary,
                                calendarOriginalApiData = calendarOriginalApiData.toJsonStringifiedKeys(),
                                swatch = swatch?.toRD(),
                                defaultBlock = defaultBlock?.toRDUIItem(),
                                jsonData = jsonData
                            )
                        }
                    }
                    is UIScheduledItemInfo.Planner.PinnedItem -> RDUIScheduledItemInfo.Planner.PinnedItem(
                        span = span.toRD(),
                        content = content.toUIItem().toRD(),
                        order = order,
                        timeOfDay = timeOfDay.toRD(),
                        jsonData = jsonData
                    )
                }
            }
            is UIScheduledItemInfo.DayTheme -> RDUIScheduledItemInfo.DayTheme(
                theme = theme.toUIItem().toRD(),
                span = span.toRD(),
                jsonData = jsonData
            )
            is UIScheduledItemInfo.Tracker -> RDUIScheduledItemInfo.Tracker(
                tracker = tracker.toUIItem().toRD(),
                time = time.toRD(),
                span = span.toRD(),
                jsonData = jsonData
            )
        }
    }
}
