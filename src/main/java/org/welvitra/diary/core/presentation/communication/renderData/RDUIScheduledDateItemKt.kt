/*
 * Maps scheduled date items from the UI layer to render data, one branch for each of calendar
 * sessions, reminders and day themes. Nullable UI fields convert through safe calls and stay null,
 * and lists are mapped element by element. For reminders and day themes the converted session info
 * is cast to RDScheduledDateItemSessionInfo.Base, so a null passes but a conversion giving another
 * subtype throws ClassCastException. A typed helper reuses the general mapping and narrows its
 * result for callers that already hold a calendar session.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ui.UIScheduledDateItem

/**
 * Each kind converts to the RD kind of the same name, field for field.
 */
fun UIScheduledDateItem.toRDUIScheduledDateItem(): RDUIScheduledDateItem = when (this) {
    is UIScheduledDateItem.CalendarSession -> RDUIScheduledDateItem.CalendarSession(
            entity = entity.toRDItem(),
            displayingTitle = displayingTitle,
            identifier = identifier.toRD(),
            sessionInfo = sessionInfo?.toRD(),
            repeat = repeat?.toRD(),
            onTimelineInfo = onTimelineInfo?.toRD(),
            swatch = swatch?.toRD(),
            date = date?.toRD(),
            schedulingDate = schedulingDate.toRD(),
            scheduler = scheduler?.toRD(),
            parent = parent?.toRD(),
            customTitle = customTitle,
            state = state.toRD(),
            completableState = completableState.toRD(),
            organizers = organizers.map { it.toRD() },
            subtasks = subtasks.map { it.toRD() },
            note = note.toRD(),
            comment = comment.toRD(),
            timeOfDay = timeOfDay.toRD(),
            reminderTimes = reminderTimes.map { it.toRD() },
            onGoogleCalendarData = onGoogleCalendarData?.toRD(),
            timeSpent = timeSpent.toRD(),
            isSchedulerGoogleCalendar = isSchedulerGoogleCalendar,
            priority = priority.toRD(),
            order = order
    )
    is UIScheduledDateItem.Reminder -> RDUIScheduledDateItem.Reminder(
            entity = entity.toRDItem(),
            displayingTitle = displayingTitle,
            sessionInfo = sessionInfo?.toRD() as RDScheduledDateItemSessionInfo.Base?,
            identifier = identifier.toRD(),
            repeat = repeat?.toRD(),
            onTimelineInfo = onTimelineInfo?.toRD(),
            swatch = swatch?.toRD(),
            date = date.toRD(),
            item = item.toRD(),
            state = state.toRD()
    )
    is UIScheduledDateItem.DayTheme -> RDUIScheduledDateItem.DayTheme(
            entity = entity.toRDItem(),
            displayingTitle = displayingTitle,
            sessionInfo = sessionInfo?.toRD() as RDScheduledDateItemSessionInfo.Base?,
            identifier = identifier.toRD(),
            repeat = repeat?.toRD(),
            onTimelineInfo = onTimelineInfo?.toRD(),
            swatch = swatch?.toRD(),
            date = date.toRD()
    )
}

/**
 * The cast cannot fail here, because a CalendarSession receiver always takes the CalendarSession
 * branch of toRDUIScheduledDateItem. Adding a field therefore only needs a change in that branch,
 * not in this helper.
 */
fun UIScheduledDateItem.CalendarSession.toRDUIScheduledDateItemCalendarSession(): RDUIScheduledDateItem.CalendarSession =
        toRDUIScheduledDateItem() as RDUIScheduledDateItem.CalendarSession
