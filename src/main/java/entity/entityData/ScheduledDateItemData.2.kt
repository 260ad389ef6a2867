package entity.entityData

import entity.ScheduledDateItem
import entity.support.dateScheduler.DateSchedulerType
import utils.toSchedulingDate

fun ScheduledDateItem.toData(): ScheduledDateItemData {
    // As an expression with no else branch, this when must cover every subtype, so a new
    // ScheduledDateItem subtype stops compilation until it is mapped here.
    return when (this) {
        is ScheduledDateItem.CalendarSession -> {
            ScheduledDateItemData(dateCreated = metaData.dateCreated, order = order, type = DateSchedulerType.CALENDAR_SESSION, organizers = organizers, sessionInfo = sessionInfo, state = state, completableState = completableState,
                    subtasks = subtasks, note = note, comment = comment, timeSpent = timeSpent, reminderTimes = reminderTimes, swatch = swatch, date = date, schedulingDate = schedulingDate,
                    customTitle = customTitle, timeOfDay = timeOfDay, onGoogleCalendarData = onGoogleCalendarData, participants = participants, parent = parent, priority = priority, addToTimeline = addToTimeline)
        }
        is ScheduledDateItem.Reminder -> {
            // Reminders never carry completion state or priority and never go on the timeline;
            // fields not passed take the data class defaults.
            ScheduledDateItemData(dateCreated = metaData.dateCreated, order = order, type = DateSchedulerType.REMINDER, sessionInfo = sessionInfo, timeOfDay = timeOfDay, state = state, item = item,
                    completableState = null, date = date, schedulingDate = schedulingDate,
                    priority = null, addToTimeline = false)
        }
        is ScheduledDateItem.DayTheme -> {
            // schedulingDate is derived from date here rather than read from the item.
            ScheduledDateItemData(dateCreated = metaData.dateCreated, order = order, type = DateSchedulerType.DAY_THEME, sessionInfo = sessionInfo, dayTheme = dayTheme, date = date, state = state, schedulingDate = date.toSchedulingDate(),
                    completableState = null,
                    priority = null, addToTimeline = false)
        }
    }
}
