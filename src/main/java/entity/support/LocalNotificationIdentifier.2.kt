package entity.support

import org.welvitra.diary.core.component.platform.formatForId
import value.ScheduledItemType

/**
 * Ids embed the storing id and reminder, or the date or week, so each occurrence gets its own id.
 * The when covers every subtype, so a new subtype needs an id here.
 */
val LocalNotificationIdentifier.entityId: String get() = run {
    return@run when (this) {
        is LocalNotificationIdentifier.CalendarSession ->
            "noti_calendar_session_${identifier.getStoringId()}_$reminder"
        is LocalNotificationIdentifier.Reminder ->
            "noti_reminder_${identifier.getStoringId()}_$reminder"
        is LocalNotificationIdentifier.CalendarSessionsOfTheDay ->
            "noti_sessions_of_day_${date.formatForId()}"
        is LocalNotificationIdentifier.Challenge ->
            "noti_challenge_${date.formatForId()}"
        is LocalNotificationIdentifier.Flashback ->
            "noti_flashback_${date.formatForId()}"
        is LocalNotificationIdentifier.Statistics.Monthly ->
            "noti_statistics_monthly_${month.month}_${month.year}"
        is LocalNotificationIdentifier.Statistics.Weekly ->
            "noti_statistics_weekly_${week.monday.formatForId()}"
        // Timer ids are fixed strings, so each timer notification has one id whatever the session.
        LocalNotificationIdentifier.Timer.BreakOver ->
            "noti_timer_break_over"
        LocalNotificationIdentifier.Timer.SessionDone ->
            "noti_timer_session_done"
        is LocalNotificationIdentifier.Tracker ->
            "noti_tracker_${scheduledItem.getStoringId()}"
    }
}


val LocalNotificationIdentifier.targetTag get() = run {
    // Unlike entityId, tags can be shared: both timer kinds map to one timer tag, and reminders
    // pick the planner type from their subtype, HabitRecord for habit slots and Regular otherwise.
    return@run when (this) {
        is LocalNotificationIdentifier.CalendarSession ->
            LocalNotificationIdentifier.targetTagScheduledItem(ScheduledItemType.Planner.CalendarSession, identifier)
        is LocalNotificationIdentifier.CalendarSessionsOfTheDay -> "day_plan_${date}.noTzMillis"
        is LocalNotificationIdentifier.Challenge -> "challenge"
        is LocalNotificationIdentifier.Flashback -> "flashback"
        is LocalNotificationIdentifier.Statistics.Monthly -> "monthly"
        is LocalNotificationIdentifier.Statistics.Weekly -> "weekly"
        LocalNotificationIdentifier.Timer.BreakOver -> LocalNotificationIdentifier.targetTagTimer()
        LocalNotificationIdentifier.Timer.SessionDone -> LocalNotificationIdentifier.targetTagTimer()
        is LocalNotificationIdentifier.Reminder -> LocalNotificationIdentifier.targetTagScheduledItem(when (this) {
            is LocalNotificationIdentifier.Reminder.HabitSlot -> ScheduledItemType.Planner.Reminder.HabitRecord
            is LocalNotificationIdentifier.Reminder.Regular -> ScheduledItemType.Planner.Reminder.Regular
        }, identifier)
        is LocalNotificationIdentifier.Tracker -> LocalNotificationIdentifier.targetTagScheduledItem(ScheduledItemType.Tracker, scheduledItem)
    }
}
