package presentation.communication.renderData

import org.welvitra.diary.core.component.toJsonStringifiedKeys
import ui.UIScheduledItemInfo
import ui.toUIItem

/**
 * Arguments are positional, so their order must match each RD constructor's parameters. Reordering
 * same-typed values such as title, calendarId or the flags would still compile but would swap
 * fields. Nullable swatch, customSwatch and defaultBlock stay null when absent.
 */
fun UIScheduledItemInfo.toRD(): RDUIScheduledItemInfo {
    // The when is used as an expression, so it must cover every subtype; a new UIScheduledItemInfo
    // case will not compile until mapped here. Theme, habit, content and tracker go through
    // toUIItem() before toRD(). Among the external calendars, only Google also carries a
    // description, a primary flag and the original API data, which is passed through
    // toJsonStringifiedKeys.
    return when (this) {
        is UIScheduledItemInfo.Planner.Reminder.Regular -> RDUIScheduledItemInfo.Planner.Reminder.Regular(
            timeOfDay.toRD(),
            priority.toRD(),
            span.toRD(),
            order,
            title,
            subtasks.map { it.toRD() },
            note.toRD(),
            reminderTimes.map { it.toRD() },
            organizers.map { it.toRD() },
            swatch?.toRD(),
            completable,
            jsonData,
            actionsOnCompletion.map { it.toRD() },
        )
        is UIScheduledItemInfo.Planner.CalendarSession -> RDUIScheduledItemInfo.Planner.CalendarSession(
            title,
            subTasks.map { it.toRD() },
            timeOfDay.toRD(),
            note.toRD(),
            reminderTimes.map { it.toRD() },
            organizers.map { it.toRD() },
            customSwatch?.toRD(),
            priority.toRD(),
            addToTimeline,
            span.toRD(),
            jsonData,
            actionsOnCompletion.map { it.toRD() },
        )
        is UIScheduledItemInfo.Planner.ExternalCalendar.Apple -> RDUIScheduledItemInfo.Planner.ExternalCalendar.Apple(
            span.toRD(),
            importAsReminder,
            title,
            priority.toRD(),
            sync,
            calendarId,
            calendarAccessRole.toRD(),
            calendarIsDeleted,
            swatch?.toRD(),
            defaultBlock?.toRDUIItem(),
            jsonData
        )
        is UIScheduledItemInfo.Planner.ExternalCalendar.Google -> RDUIScheduledItemInfo.Planner.ExternalCalendar.Google(
            span.toRD(),
            importAsReminder,
            title,
            priority.toRD(),
            sync,
            calendarId,
            calendarDescription,
            calendarAccessRole.toRD(),
            calendarIsDeleted, calendarIsPrimary, toJsonStringifiedKeys(calendarOriginalApiData),
            swatch?.toRD(),
            defaultBlock?.toRDUIItem(),
            jsonData
        )
        is UIScheduledItemInfo.Planner.ExternalCalendar.Outlook -> RDUIScheduledItemInfo.Planner.ExternalCalendar.Outlook(
            span.toRD(),
            importAsReminder,
            title,
            priority.toRD(),
            sync,
            calendarId,
            calendarAccessRole.toRD(),
            calendarIsDeleted,
            swatch?.toRD(),
            defaultBlock?.toRDUIItem(),
            jsonData
        )
        is UIScheduledItemInfo.DayTheme -> RDUIScheduledItemInfo.DayTheme(
            theme.toUIItem().toRD(),
            span.toRD(),
            jsonData,
        )

        is UIScheduledItemInfo.Planner.Reminder.HabitRecord -> RDUIScheduledItemInfo.Planner.Reminder.HabitRecord(
            timeOfDay.toRD(),
            priority.toRD(),
            habit.toUIItem().toRD(),
            slots.map { it.toRD() },
            span.toRD(),
            order,
            jsonData
        )
        is UIScheduledItemInfo.Planner.PinnedItem -> RDUIScheduledItemInfo.Planner.PinnedItem(
            span.toRD(),
            content.toUIItem().toRD(),
            order,
            timeOfDay.toRD(),
            jsonData
        )
        is UIScheduledItemInfo.Tracker -> RDUIScheduledItemInfo.Tracker(
            tracker.toUIItem().toRD(),
            time.toRD(),
            span.toRD(),
            jsonData
        )
    }
}
