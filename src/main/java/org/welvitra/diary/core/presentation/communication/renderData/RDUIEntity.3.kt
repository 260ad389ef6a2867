package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.getTitleOrNotFound
import entity.support.ui.UIScheduledItem
import entity.support.ui.UITimeOfDay
import ui.toUIItem

// Converts a UI scheduled item into its render-data form, branching on the concrete kind of scheduled item.
fun UIScheduledItem.toRDUIScheduledItem(): RDUIScheduledItem {
    // Because this when is the return value, it must cover every kind of scheduled item, so a new
    // kind will not compile until it gets a branch here. Nullable source fields go through
    // ?.toRD(), so a null stays null. Lists are mapped element by element, so an empty list stays
    // empty.
    return when (val scheduledItem = this) {
        is UIScheduledItem.Planner.Reminder.Note -> {
            // The timeline info is always null for reminder notes, even if the source carries one.
            // completableState and scheduler are optional here and stay null when absent.
            RDUIScheduledItem.Planner.Reminder.Note(
                entity = scheduledItem.entity.toRDItem(),
                displayingTitle = scheduledItem.displayingTitle,
                timeOfDay = scheduledItem.timeOfDay.toRD(),
                repeat = scheduledItem.repeat?.toRD(),
                swatch = scheduledItem.swatch?.toRD(),
                date = scheduledItem.date?.toRD(),
                instanceInfo = scheduledItem.instanceInfo?.toRD(),
                identifier = scheduledItem.identifier.toRD(),
                onTimelineInfo = null,
                reminderTimes = scheduledItem.reminderTimes.map { it.toRD() },
                subtasks = scheduledItem.subtasks.map { it.toRD() },
                subtaskSnapshots = scheduledItem.subtaskSnapshots.map { it.toRD() },
                note = scheduledItem.note.toRD(),
                priority = scheduledItem.priority.toRD(),
                onExternalCalendarData = scheduledItem.onExternalCalendarData?.toRD(),
                needUpdateGoogleCalendar = scheduledItem.needUpdateGoogleCalendar,
                addToTimeline = scheduledItem.addToTimeline,
                order = scheduledItem.order,
                completableState = scheduledItem.completableState?.toRD(),
                doneUpTo = scheduledItem.doneUpTo?.toRD(),
                skippingDates = scheduledItem.skippingDates.map { it.toRD() },
                schedulingDate = scheduledItem.schedulingDate.toRD(),
                organizers = scheduledItem.organizers.map { it.toRD() },
                span = scheduledItem.span.toRD(),
                isSchedulerExternalCalendar = scheduledItem.isSchedulerExternalCalendar,
                scheduler = scheduledItem.scheduler?.toRD()
            )
        }
        is UIScheduledItem.Planner.CalendarSession -> {
            // This is the only branch that copies onTimelineInfo from the source. Every other kind
            // passes null or leaves it out. Its completableState is mapped without a null check,
            // unlike the reminder note.
            RDUIScheduledItem.Planner.CalendarSession(
                entity = scheduledItem.entity.toRDItem(),
                displayingTitle = scheduledItem.displayingTitle,
                instanceInfo = scheduledItem.instanceInfo?.toRD(),
                date = scheduledItem.date?.toRD(),
                identifier = scheduledItem.identifier.toRD(),
                note = scheduledItem.note.toRD(),
                onTimelineInfo = scheduledItem.onTimelineInfo?.toRD(),
                repeat = scheduledItem.repeat?.toRD(),
                schedulingDate = scheduledItem.schedulingDate.toRD(),
                swatch = scheduledItem.swatch?.toRD(),
                doneUpTo = scheduledItem.doneUpTo?.toRD(),
                skippingDates = scheduledItem.skippingDates.map { it.toRD() },
                span = scheduledItem.span.toRD(),
                objectives = scheduledItem.objectives.map { it.toRD() },
                customTitle = scheduledItem.customTitle,
                timeSpent = scheduledItem.timeSpent.toRD(),
                state = scheduledItem.state.toRD(),
                completableState = scheduledItem.completableState.toRD(),
                organizers = scheduledItem.organizers.map { it.toRD() },
                subtasks = scheduledItem.subtasks.map { it.toRD() },
                subtaskSnapshots = scheduledItem.subtaskSnapshots.map { it.toRD() },
                timeOfDay = scheduledItem.timeOfDay.toRD(),
                onExternalCalendarData = scheduledItem.onExternalCalendarData?.toRD(),
                reminderTimes = scheduledItem.reminderTimes.map { it.toRD() },
                comment = scheduledItem.comment.toRD(),
                isSchedulerExternalCalendar = scheduledItem.isSchedulerExternalCalendar,
                scheduler = scheduledItem.scheduler?.toRD(),
                priority = scheduledItem.priority.toRD(),
                order = scheduledItem.order
            )
        }
        is UIScheduledItem.Planner.Reminder.HabitRecord -> {
            // The habit goes through toUIItem before toRD, so the render data holds its UI form.
            // perSlotCompletions, habitOrder, todayHabitStreak and daysSinceStarted are copied
            // unchanged. The timeline info is always null for habit records.
            RDUIScheduledItem.Planner.Reminder.HabitRecord(
                entity = scheduledItem.entity.toRDItem(),
                displayingTitle = scheduledItem.displayingTitle,
                instanceInfo = scheduledItem.instanceInfo?.toRD(),
                identifier = scheduledItem.identifier.toRD(),
                repeat = scheduledItem.repeat?.toRD(),
                onTimelineInfo = null,
                swatch = scheduledItem.swatch?.toRD(),
                date = scheduledItem.date?.toRD(),
                span = scheduledItem.span.toRD(),
                timeOfDay = scheduledItem.timeOfDay.toRD(),
                schedulingDate = scheduledItem.schedulingDate.toRD(),
                completableState = scheduledItem.completableState.toRD(),
                order = scheduledItem.order,
                doneUpTo = scheduledItem.doneUpTo?.toRD(),
                skippingDates = scheduledItem.skippingDates.map { it.toRD() },
                priority = scheduledItem.priority.toRD(),
                slots = scheduledItem.slots.map { it.toRD() },
                perSlotCompletions = scheduledItem.perSlotCompletions,
                habit = scheduledItem.habit.toUIItem().toRD(),
                habitOrder = scheduledItem.habitOrder,
                actions = scheduledItem.actions.map { it.toRD() },
                organizers = scheduledItem.organizers.map { it.toRD() },
                todayHabitStreak = scheduledItem.todayHabitStreak,
                todayHabitProgress = scheduledItem.todayHabitProgress?.toRD(),
                daysSinceStarted = scheduledItem.daysSinceStarted
            )
        }
        is UIScheduledItem.Planner.PinnedItem -> {
            // A pinned item never carries a completable state; it is always null here. Its content
            // goes through toUIItem before toRD.
            RDUIScheduledItem.Planner.PinnedItem(
                entity = scheduledItem.entity.toRDItem(),
                displayingTitle = scheduledItem.displayingTitle,
                instanceInfo = scheduledItem.instanceInfo?.toRD(),
                identifier = scheduledItem.identifier.toRD(),
                repeat = scheduledItem.repeat?.toRD(),
                date = scheduledItem.date?.toRD(),
                span = scheduledItem.span.toRD(),
                timeOfDay = scheduledItem.timeOfDay.toRD(),
                schedulingDate = scheduledItem.schedulingDate.toRD(),
                completableState = null,
                swatch = scheduledItem.swatch?.toRD(),
                order = scheduledItem.order,
                doneUpTo = scheduledItem.doneUpTo?.toRD(),
                skippingDates = scheduledItem.skippingDates.map { it.toRD() },
                content = scheduledItem.content.toUIItem().toRD()
            )
        }
        is UIScheduledItem.DayTheme -> {
            // The date is force-unwrapped, so a day theme whose date is null throws a
            // NullPointerException here instead of converting. The title comes from the referenced
            // day theme via getTitleOrNotFound, not from displayingTitle. The time of day is
            // always all-day, whatever the source holds, and the timeline info is always null.
            RDUIScheduledItem.DayTheme(
                entity = scheduledItem.entity.toRDItem(),
                displayingTitle = scheduledItem.dayTheme.getTitleOrNotFound(),
                instanceInfo = scheduledItem.instanceInfo?.toRD(),
                identifier = scheduledItem.identifier.toRD(),
                repeat = scheduledItem.repeat?.toRD(),
                onTimelineInfo = null,
                swatch = scheduledItem.swatch?.toRD(),
                date = scheduledItem.date!!.toRD(),
                span = scheduledItem.span.toRD(),
                schedulingDate = scheduledItem.schedulingDate.toRD(),
                timeOfDay = UITimeOfDay.allDay().toRD(),
                order = scheduledItem.order,
                doneUpTo = scheduledItem.doneUpTo?.toRD(),
                skippingDates = scheduledItem.skippingDates.map { it.toRD() }
            )
        }
        is UIScheduledItem.Tracker -> {
            // A tracker never carries a completable state, and no timeline info is passed to it.
            RDUIScheduledItem.Tracker(
                entity = scheduledItem.entity.toRDItem(),
                displayingTitle = scheduledItem.displayingTitle,
                instanceInfo = scheduledItem.instanceInfo?.toRD(),
                identifier = scheduledItem.identifier.toRD(),
                repeat = scheduledItem.repeat?.toRD(),
                date = scheduledItem.date?.toRD(),
                span = scheduledItem.span.toRD(),
                timeOfDay = scheduledItem.timeOfDay.toRD(),
                schedulingDate = scheduledItem.schedulingDate.toRD(),
                completableState = null,
                swatch = scheduledItem.swatch?.toRD(),
                order = scheduledItem.order,
                doneUpTo = scheduledItem.doneUpTo?.toRD(),
                skippingDates = scheduledItem.skippingDates.map { it.toRD() }
            )
        }
    }
}
