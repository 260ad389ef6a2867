package presentation.communication.renderData

import entity.support.getTitleOrNotFound
import entity.support.ui.UIScheduledItem
import entity.support.ui.UITimeOfDay
import ui.toUIItem

/**
 * Maps each UI scheduled item to its render-data twin of the same variant. Nullable fields stay
 * null, and every list is mapped element by element in the same order, so an empty list stays
 * empty.
 */
fun UIScheduledItem.toRDUIScheduledItem(): RDUIScheduledItem {
    // Used as an expression with no else branch, so this when must cover every variant; a new
    // UIScheduledItem subtype will not compile until it gets a branch here.
    return when (this) {
        is UIScheduledItem.Planner.Reminder.Regular -> {
            // reminder is always null here, whatever the source item holds. The render field
            // countdown is filled from date.
            RDUIScheduledItem.Planner.Reminder.Regular(
                entity = this.entity.toRDItem(),
                displayingTitle = this.displayingTitle,
                schedulingDate = this.schedulingDate.toRD(),
                timeOfDay = this.timeOfDay.toRD(),
                repeat = this.repeat?.toRD(),
                swatch = this.swatch?.toRD(),
                instanceInfo = this.instanceInfo?.toRD(),
                countdown = this.date?.toRD(),
                span = this.span.toRD(),
                identifier = this.identifier.toRD(),
                reminder = null,
                completableState = this.completableState?.toRD(),
                order = this.order,
                doneUpTo = this.doneUpTo?.toRD(),
                skippingDates = this.skippingDates.map { it.toRD() },
                priority = this.priority.toRD(),
                organizers = this.organizers.map { it.toRD() },
                reminderTimes = this.reminderTimes.map { it.toRD() },
                subtasks = this.subtasks.map { it.toRD() },
                subtaskSnapshots = this.subtaskSnapshots.map { it.toRD() },
                content = this.note.toRD(),
                onExternalCalendarData = this.onExternalCalendarData?.toRD(),
                needUpdateGoogleCalendar = this.needUpdateGoogleCalendar,
                addToTimeline = this.addToTimeline,
                isSchedulerExternalCalendar = this.isSchedulerExternalCalendar,
                scheduler = this.scheduler?.toRD(),
                actionsOnCompletion = this.actionsOnCompletion.map { it.toRD() },
                aggregatedTimeSpent = this.aggregatedTimeSpent?.toRD()
            )
        }
        is UIScheduledItem.Planner.CalendarSession -> {
            // completableState is mapped without a null check, so a CalendarSession must always
            // have one, unlike Regular. instanceInfo is passed on under the name instancesInfo.
            RDUIScheduledItem.Planner.CalendarSession(
                entity = this.entity.toRDItem(),
                displayingTitle = this.displayingTitle,
                identifier = this.identifier.toRD(),
                instancesInfo = this.instanceInfo?.toRD(),
                repeat = this.repeat?.toRD(),
                onTimelineInfo = this.onTimelineInfo?.toRD(),
                swatch = this.swatch?.toRD(),
                countdown = this.date?.toRD(),
                span = this.span.toRD(),
                schedulingDate = this.schedulingDate.toRD(),
                scheduler = this.scheduler?.toRD(),
                doneUpTo = this.doneUpTo?.toRD(),
                skippingDates = this.skippingDates.map { it.toRD() },
                objectives = this.objectives.map { it.toRD() },
                customTitle = this.customTitle,
                order = this.order,
                completableState = this.completableState.toRD(),
                state = this.state.toRD(),
                organizers = this.organizers.map { it.toRD() },
                subtasks = this.subtasks.map { it.toRD() },
                subtaskSnapshots = this.subtaskSnapshots.map { it.toRD() },
                comment = this.comment.toRD(),
                note = this.note.toRD(),
                timeOfDay = this.timeOfDay.toRD(),
                reminderTimes = this.reminderTimes.map { it.toRD() },
                onExternalCalendarData = this.onExternalCalendarData?.toRD(),
                aggregatedTimeSpent = this.aggregatedTimeSpent?.toRD(),
                isSchedulerExternalCalendar = this.isSchedulerExternalCalendar,
                priority = this.priority.toRD(),
                actionsOnCompletion = this.actionsOnCompletion.map { it.toRD() }
            )
        }
        is UIScheduledItem.Planner.Reminder.HabitRecord -> {
            // onTimelineInfo is always null for habit records. The habit is turned into a UI item
            // first and only then into render data.
            RDUIScheduledItem.Planner.Reminder.HabitRecord(
                entity = this.entity.toRDItem(),
                displayingTitle = this.displayingTitle,
                instanceInfo = this.instanceInfo?.toRD(),
                identifier = this.identifier.toRD(),
                repeat = this.repeat?.toRD(),
                onTimelineInfo = null,
                swatch = this.swatch?.toRD(),
                countDown = this.date?.toRD(),
                span = this.span.toRD(),
                timeOfDay = this.timeOfDay.toRD(),
                schedulingDate = this.schedulingDate.toRD(),
                completableState = this.completableState.toRD(),
                order = this.order,
                doneUpTo = this.doneUpTo?.toRD(),
                skippingDates = this.skippingDates.map { it.toRD() },
                priority = this.priority.toRD(),
                slots = this.slots.map { it.toRD() },
                habit = this.habit.toUIItem().toRD(),
                habitOrder = this.habitOrder,
                organizers = this.organizers.map { it.toRD() },
                todayHabitStreak = this.todayHabitStreak,
                todayHabitProgress = this.todayHabitProgress?.toRD(),
                daysSinceStarted = this.daysSinceStarted,
                slotsConfig = this.slotsConfig.map { it.toRD() },
                aggregatedTimeSpent = this.aggregatedTimeSpent?.toRD()
            )
        }
        is UIScheduledItem.Planner.PinnedItem -> {
            // Pinned items never carry a completable state. Their content goes through toUIItem
            // before toRD, like the habit in HabitRecord.
            RDUIScheduledItem.Planner.PinnedItem(
                entity = this.entity.toRDItem(),
                displayingTitle = this.displayingTitle,
                instanceInfo = this.instanceInfo?.toRD(),
                identifier = this.identifier.toRD(),
                repeat = this.repeat?.toRD(),
                countDown = this.date?.toRD(),
                span = this.span.toRD(),
                timeOfDay = this.timeOfDay.toRD(),
                schedulingDate = this.schedulingDate.toRD(),
                completableState = null,
                swatch = this.swatch?.toRD(),
                order = this.order,
                doneUpTo = this.doneUpTo?.toRD(),
                skippingDates = this.skippingDates.map { it.toRD() },
                content = this.content.toUIItem().toRD()
            )
        }
        is UIScheduledItem.DayTheme -> {
            // Unlike the other branches, date is force-unwrapped, so a DayTheme with a null date
            // throws a NullPointerException. The title comes from dayTheme rather than
            // displayingTitle, and the time of day is always all-day, whatever the source holds.
            RDUIScheduledItem.DayTheme(
                entity = this.entity.toRDItem(),
                displayingTitle = this.dayTheme.getTitleOrNotFound(),
                instanceInfo = this.instanceInfo?.toRD(),
                identifier = this.identifier.toRD(),
                repeat = this.repeat?.toRD(),
                completableState = null,
                swatch = this.swatch?.toRD(),
                countDown = this.date!!.toRD(),
                span = this.span.toRD(),
                schedulingDate = this.schedulingDate.toRD(),
                timeOfDay = UITimeOfDay.allDay().toRD(),
                order = this.order,
                doneUpTo = this.doneUpTo?.toRD(),
                skippingDates = this.skippingDates.map { it.toRD() }
            )
        }
        is UIScheduledItem.Tracker -> {
            // Trackers never carry a completable state. displayingTitle is copied as is, with no
            // title lookup as in DayTheme.
            RDUIScheduledItem.Tracker(
                entity = this.entity.toRDItem(),
                displayingTitle = displayingTitle,
                instanceInfo = this.instanceInfo?.toRD(),
                identifier = this.identifier.toRD(),
                repeat = this.repeat?.toRD(),
                completableState = null,
                countDown = this.date?.toRD(),
                span = this.span.toRD(),
                timeOfDay = this.timeOfDay.toRD(),
                schedulingDate = this.schedulingDate.toRD(),
                swatch = this.swatch?.toRD(),
                order = this.order,
                doneUpTo = this.doneUpTo?.toRD(),
                skippingDates = this.skippingDates.map { it.toRD() }
            )
        }
    }
}
