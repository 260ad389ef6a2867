package entity.entityData

import entity.LocalNotification

/**
 * Flattens every LocalNotification subtype into the single LocalNotificationData shape. Each
 * branch always sets dateCreated (from metaData), swatch, identifier and dateTime, plus only the
 * fields of its own subtype. Every field it leaves out takes the constructor's default. The same
 * target field can take a different source per branch: reminder holds the reminder itself for
 * CalendarSession but taskReminderId for Reminder.Regular, and scheduledItem comes from
 * calendarSession, reminder or scheduledItem depending on the subtype.
 */
fun LocalNotification.toData() : LocalNotificationData = with (this) {
    // This when is the function's result and has no else branch, so every subtype must have a
    // branch before this compiles. An empty actions list becomes null for CalendarSession and
    // Reminder.Regular through takeIf. HabitSlot passes actions as is, so an empty list stays
    // empty there.
    when (this) {
        is LocalNotification.CalendarSession -> LocalNotificationData(
                dateCreated = metaData.dateCreated,
                swatch = swatch,
                identifier = identifier,
                dateTime =  dateTime,
                scheduledItem = calendarSession,
                calendarSessionTitle = calendarSessionTitle,
                reminder = reminder,
                completeActions = actions.takeIf { it.isNotEmpty() },
                blockTitle = blockTitle,
                eventStartDateTime = eventStartDateTime
        )
        is LocalNotification.Reminder.HabitSlot -> LocalNotificationData(
                dateCreated = metaData.dateCreated,
                swatch = swatch,
                identifier = identifier,
                dateTime =  dateTime,
                scheduledItem = reminder,
                crudHabit =  habit,
                slotId = slotId,
                slotTitle = slotTitle,
                habitName =  habitTitle,
                linkedSubtaskTitle = linkedSubtaskTitle,
                slotCount = slotCount,
                slotIndex = slotIndex,
                completeActions = actions,
                customCompletions = customCompletions,
                slotSubtaskBinding = subtaskBinding
        )
        is LocalNotification.CalendarSessionsOfTheDay -> LocalNotificationData(
                dateCreated = metaData.dateCreated,
                swatch = swatch,
                identifier = identifier,
                dateTime =  dateTime,
                sessions = sessions,
                calendarSessionTitles = titles
        )
        is LocalNotification.Challenge -> LocalNotificationData(
                dateCreated = metaData.dateCreated,
                swatch = swatch,
                identifier = identifier,
                dateTime =  dateTime,
                daysLeft = daysLeft
        )
        is LocalNotification.Flashback -> LocalNotificationData(
                dateCreated = metaData.dateCreated,
                swatch = swatch,
                identifier = identifier,
                dateTime =  dateTime,
                span = span,
                entry = entry,
                entryTitle = entryTitle,
                entryBodyText = entryBodyText
        )
        is LocalNotification.Statistics.Monthly -> LocalNotificationData(
                dateCreated = metaData.dateCreated,
                swatch = swatch,
                identifier = identifier,
                dateTime =  dateTime,
                month = month
        )
        is LocalNotification.Statistics.Weekly -> LocalNotificationData(
                dateCreated = metaData.dateCreated,
                swatch = swatch,
                identifier = identifier,
                dateTime =  dateTime,
                week = week
        )
        is LocalNotification.Timer.BreakOver -> LocalNotificationData(
                dateCreated = metaData.dateCreated,
                swatch = swatch,
                identifier = identifier,
                dateTime =  dateTime,
                target = target,
                breakLength = breakLength
        )
        is LocalNotification.Timer.SessionDone -> LocalNotificationData(
                dateCreated = metaData.dateCreated,
                swatch = swatch,
                identifier = identifier,
                dateTime =  dateTime,
                target = target,
                executionLength = executionLength
        )
        is LocalNotification.Reminder.Regular -> LocalNotificationData(
                dateCreated = metaData.dateCreated,
                swatch = swatch,
                identifier = identifier,
                dateTime =  dateTime,
                scheduledItem = reminder,
                reminder = taskReminderId,
                noteTitle = noteTitle,
                completeActions =  actions.takeIf { it.isNotEmpty() },
                nonCompletable = nonCompletable,
                blockTitle = blockTitle,
                eventStartDateTime = eventStartDateTime

        )
        is LocalNotification.Tracker -> LocalNotificationData(
                dateCreated = metaData.dateCreated,
                swatch = swatch,
                identifier = identifier,
                dateTime =  dateTime,
                tracker = tracker,
                scheduledItem = scheduledItem,
                trackerTitle = trackerTitle
        )
    }
}
