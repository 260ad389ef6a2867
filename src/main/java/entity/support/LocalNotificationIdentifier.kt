/*
 * Defines a closed set of local notification kinds and turns each one into two strings. The
 * entityId is the per-notification id, built from a kind prefix plus the fields that tell
 * instances apart. The targetTag is a coarser tag, which several notifications can share. Both
 * properties read only the data carried by the identifier, so they can be called in any order.
 */
package entity.support

import serializable.intValue
import component.DateTimeWeek
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import serializable.getIntValue
import value.ScheduledItemType
import org.welvitra.diary.core.component.platform.formatForId

/**
 * Both extension properties below match on this sealed class with no else branch, so a new
 * subclass will not compile until each of them handles it.
 */
sealed class LocalNotificationIdentifier {
    data class Tracker(
            val scheduledItem: ScheduledItemIdentifier
    ): LocalNotificationIdentifier()

    /**
     * The timer kinds are singleton objects carrying no data, so the when branches match them by
     * equality instead of by is-checks.
     */
    sealed class Timer: LocalNotificationIdentifier() {
        object SessionDone: Timer()
        object BreakOver: Timer()
    }

    /**
     * The two subclasses carry the same fields and differ only in type, which targetTag maps to a
     * different ScheduledItemType.
     */
    sealed class Reminder(
            open val identifier: ScheduledItemIdentifier,
            open val reminder: String,
    ): LocalNotificationIdentifier() {
        data class Regular(
                override val identifier: ScheduledItemIdentifier,
                override val reminder: String
        ): Reminder(identifier, reminder)
        data class HabitSlot(
                override val identifier: ScheduledItemIdentifier,
                override val reminder: String
        ): Reminder(identifier, reminder)
    }

    data class CalendarSession(
            val identifier: ScheduledItemIdentifier,
            val reminder: String
    ): LocalNotificationIdentifier()

    data class CalendarSessionsOfTheDay(
            val date: DateTimeDate
    ): LocalNotificationIdentifier()

    data class Challenge(
            val date: DateTimeDate
    ): LocalNotificationIdentifier()

    sealed class Statistics: LocalNotificationIdentifier() {
        data class Weekly(
                val week: DateTimeWeek
        ): Statistics()

        data class Monthly(
                val month: DateTimeMonth
        ): Statistics()
    }

    data class Flashback(
            val date: DateTimeDate
    ): LocalNotificationIdentifier()


    companion object {
        /**
         * Returns the BreakOver timer whenever an identifier value is needed without other
         * information.
         */
        fun defaultValue(): LocalNotificationIdentifier = Timer.BreakOver

        fun targetTagTimer(): String {
            return "timer"
        }

        /**
         * The tag joins the type's int value and the item's storingId; for example, int value 3
         * and storingId "abc" give "scheduledDateItem_3_abc".
         */
        fun targetTagScheduledItem(type: ScheduledItemType, identifier: ScheduledItemIdentifier): String {
            return "scheduledDateItem_${type.intValue}_${identifier.storingId}"
        }
    }
}

/**
 * A Monthly value with month 5 and year 2024 yields "noti_statistics_monthly_5_2024". The Reminder
 * branch leaves out the subclass, so a Regular and a HabitSlot with equal identifier and reminder
 * give the same string.
 */
val LocalNotificationIdentifier.entityId: String get() = run {
    return@run when (this) {
        is LocalNotificationIdentifier.CalendarSession ->
            "noti_calendar_session_${identifier.storingId}_$reminder"
        is LocalNotificationIdentifier.Reminder ->
            "noti_reminder_${identifier.storingId}_$reminder"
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
        LocalNotificationIdentifier.Timer.BreakOver ->
            "noti_timer_break_over"
        LocalNotificationIdentifier.Timer.SessionDone ->
            "noti_timer_session_done"
        is LocalNotificationIdentifier.Tracker ->
            "noti_tracker_${scheduledItem.storingId}"
    }
}

/**
 * Several identifiers can share one tag. Every Challenge maps to "challenge" whatever its date,
 * and a day plan uses the date's noTzMillis. For a Reminder, the inner when picks HabitRecord or
 * Regular as the scheduled item type from the subclass.
 */
val LocalNotificationIdentifier.targetTag get() = run {
    return@run when (this) {
        is LocalNotificationIdentifier.CalendarSession ->
            LocalNotificationIdentifier.targetTagScheduledItem(ScheduledItemType.Planner.CalendarSession, identifier)
        is LocalNotificationIdentifier.CalendarSessionsOfTheDay -> "day_plan_${date.noTzMillis}"
        is LocalNotificationIdentifier.Challenge -> "challenge"
        is LocalNotificationIdentifier.Flashback -> "flashback"
        is LocalNotificationIdentifier.Statistics.Monthly -> "monthly"
        is LocalNotificationIdentifier.Statistics.Weekly -> "weekly"
        // Both timer objects share the single "timer" tag, so the tag cannot tell them apart.
        LocalNotificationIdentifier.Timer.BreakOver -> LocalNotificationIdentifier.targetTagTimer()
        LocalNotificationIdentifier.Timer.SessionDone -> LocalNotificationIdentifier.targetTagTimer()
        is LocalNotificationIdentifier.Reminder -> LocalNotificationIdentifier.targetTagScheduledItem(when (this) {
            is LocalNotificationIdentifier.Reminder.HabitSlot -> ScheduledItemType.Planner.Reminder.HabitRecord
            is LocalNotificationIdentifier.Reminder.Regular -> ScheduledItemType.Planner.Reminder.Regular
        }, identifier)
        is LocalNotificationIdentifier.Tracker -> LocalNotificationIdentifier.targetTagScheduledItem(ScheduledItemType.Tracker, scheduledItem)
    }
}
