/*
 * Models every kind of local notification the app schedules as a sealed hierarchy, and derives how
 * each one is shown through exhaustive `when` extensions: channel, title, body text, action
 * buttons and tap action. Each concrete subclass builds its LocalNotificationIdentifier from its
 * own fields, and the entity id comes from that identifier. To render a notification, a caller
 * reads these extensions, passing Strings where needed. When an action is pressed, getButtonWithId
 * maps its action identifier back to one of `buttons`. Calendar sessions and regular reminders get
 * their body line from formatContextualBodyText, which relies on formatRelativeTime.
 */
package entity

import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeSpan
import com.soywiz.klock.TimeSpan

import component.DateTimeWeek

import entity.support.LocalNotificationIdentifier
import entity.support.ScheduledItemIdentifier
import entity.support.entityId
import entity.support.habit.HabitSlotSubtaskBinding

import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.extensionFunction.toDateTimeDate

import value.CompletionAction
import entity.support.CompletableItemState
import entity.support.toItem
import generated.Strings
import kotlin.math.roundToInt
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.notification.MyNotificationChannel
import org.welvitra.diary.core.component.platform.format
import org.welvitra.diary.core.component.platform.formatSimple
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.substringSafe
import org.welvitra.diary.core.extensionFunction.timeOfDay
import org.welvitra.diary.core.presentation.screen.editScheduledItem.EditScheduledItemViewController
import org.welvitra.diary.core.presentation.screen.entry.EntryViewController
import org.welvitra.diary.core.presentation.screen.statistics.StatisticsViewController
import org.welvitra.diary.core.remoteAction.RemoteAction
import presentation.NavigationCommand
import remoteAction.RemoteButton

/**
 * Concrete subclasses override `dateTime` and `metaData` as data-class properties, so equals, copy
 * and toString include them, while `identifier` is fixed by each subclass's constructor call.
 */
sealed class LocalNotification(open val identifier: LocalNotificationIdentifier, override val metaData: EntityMetaData, open val dateTime: DateTime): Entity, HasSwatch {
    /**
     * The id depends only on the identifier, so two notifications with the same identifying fields
     * share an id even when their dateTime differs.
     */
    override val id: String
        get() = identifier.entityId

    /**
     * Identified by the pair (calendarSession, reminder); blockTitle and eventStartDateTime feed
     * the contextual body line, and the title is calendarSessionTitle unchanged.
     */
    data class CalendarSession(
            override val metaData: EntityMetaData,
            override val dateTime: DateTime,
            val calendarSession: ScheduledItemIdentifier,
            val calendarSessionTitle: String,
            val reminder: String,
            override val swatch: Swatch? = null,
            val blockTitle: String? = null,
            val eventStartDateTime: DateTime? = null,
            val actions: List<CompletionAction> = listOf()
    ) : LocalNotification(LocalNotificationIdentifier.CalendarSession(calendarSession, reminder), metaData, dateTime)

    /**
     * Identified only by the calendar date of dateTime, so there is one id per day; the title
     * counts `sessions` while the body joins `titles`.
     */
    data class CalendarSessionsOfTheDay(
            override val metaData: EntityMetaData,
            override val dateTime: DateTime,
            val sessions: List<ScheduledItemIdentifier>,
            val titles: List<String>,
            override val swatch: Swatch? = null
    ) : LocalNotification(LocalNotificationIdentifier.CalendarSessionsOfTheDay(dateTime.toDateTimeDate()), metaData, dateTime)

    /**
     * Identified by the date of dateTime; daysLeft is used only in the body text.
     */
    data class Challenge(
            override val metaData: EntityMetaData,
            override val dateTime: DateTime,
            val daysLeft: Int,
            override val swatch: Swatch? = null
    ) : LocalNotification(LocalNotificationIdentifier.Challenge(dateTime.toDateTimeDate()), metaData, dateTime)

    /**
     * Identified by the date of dateTime; `span` picks the years-ago or months-ago title, and
     * `entry` is the id opened on tap.
     */
    data class Flashback(
            override val metaData: EntityMetaData,
            override val dateTime: DateTime,
            val span: DateTimeSpan,
            val entry: String,
            val entryTitle: String?,
            val entryBodyText: String,
            override val swatch: Swatch? = null
    ) : LocalNotification(LocalNotificationIdentifier.Flashback(dateTime.toDateTimeDate()), metaData, dateTime)

    /**
     * Groups reminders that share a scheduled item reference; each subclass passes its own
     * identifier up, built from different fields.
     */
    sealed class Reminder(
            override val identifier: LocalNotificationIdentifier,
            override val metaData: EntityMetaData,
            override val dateTime: DateTime,
            open val reminder: ScheduledItemIdentifier,
            open val taskReminderId: String
    ) : LocalNotification(identifier, metaData, dateTime) {

        // Identified by (reminder, taskReminderId); nonCompletable swaps the body to the plain
        // tap-to-view text and removes every action button.
        data class Regular(
                override val metaData: EntityMetaData,
                override val dateTime: DateTime,
                override val reminder: ScheduledItemIdentifier,
                override val taskReminderId: String,
                val nonCompletable: Boolean,
                val noteTitle: String,
                override val swatch: Swatch? = null,
                val blockTitle: String? = null,
                val eventStartDateTime: DateTime? = null,
                val actions: List<CompletionAction> = listOf()
        ) : Reminder(LocalNotificationIdentifier.Reminder.Regular(reminder, taskReminderId), metaData, dateTime, reminder, taskReminderId)

        // Identified by (reminder, slotId), so taskReminderId plays no part in the id; slotIndex
        // is zero-based, because the fallback title shows slotIndex + 1. Unlike its siblings,
        // swatch has no default.
        data class HabitSlot(
                override val metaData: EntityMetaData,
                override val dateTime: DateTime,
                override val reminder: ScheduledItemIdentifier,
                override val taskReminderId: String,
                val habit: String,
                val habitTitle: String,
                val slotId: String,
                val slotTitle: String?,
                val linkedSubtaskTitle: String?,
                val slotIndex: Int,
                val slotCount: Int,
                val actions: List<CompletionAction>,
                val customCompletions: Boolean,
                val subtaskBinding: HabitSlotSubtaskBinding,
                override val swatch: Swatch?
        ) : Reminder(LocalNotificationIdentifier.Reminder.HabitSlot(reminder, slotId), metaData, dateTime, reminder, taskReminderId)


    }

    /**
     * Identified by scheduledItem alone; `tracker` is the id used by the add-record button and the
     * tap action.
     */
    data class Tracker(
            override val metaData: EntityMetaData,
            override val dateTime: DateTime,
            val scheduledItem: ScheduledItemIdentifier,
            val tracker: String,
            val trackerTitle: String,
            override val swatch: Swatch? = null
    ) : LocalNotification(LocalNotificationIdentifier.Tracker(scheduledItem), metaData, dateTime)

    /**
     * Groups the periodic statistics notifications, each identified by the period it covers.
     */
    sealed class Statistics(
            override val identifier: LocalNotificationIdentifier,
            override val metaData: EntityMetaData,
            override val dateTime: DateTime
    ): LocalNotification(identifier, metaData, dateTime) {
        /**
         * Identified by month, which is also the period opened on tap.
         */
        data class Monthly(
                override val metaData: EntityMetaData,
                override val dateTime: DateTime,
                val month: DateTimeMonth,
                override val swatch: Swatch? = null
        ) : Statistics(LocalNotificationIdentifier.Statistics.Monthly(month), metaData, dateTime)

        /**
         * Identified by week, which is also the period opened on tap.
         */
        data class Weekly(
                override val metaData: EntityMetaData,
                override val dateTime: DateTime,
                val week: DateTimeWeek,
                override val swatch: Swatch? = null
        ) : Statistics(LocalNotificationIdentifier.Statistics.Weekly(week), metaData, dateTime)
    }

    /**
     * Groups timer notifications; `target` is the scheduled item the timer runs for.
     */
    sealed class Timer(
            override val identifier: LocalNotificationIdentifier,
            override val metaData: EntityMetaData,
            override val dateTime: DateTime,
            open val target: ScheduledItemIdentifier
    ): LocalNotification(identifier, metaData, dateTime) {
        /**
         * The identifier is a single fixed value, so every break-over notification gets the same
         * id whatever its target or time.
         */
        data class BreakOver(
                override val metaData: EntityMetaData,
                override val dateTime: DateTime,
                override val target: ScheduledItemIdentifier,
                val breakLength: TimeSpan,
                override val swatch: Swatch? = null
        ) : Timer(LocalNotificationIdentifier.Timer.BreakOver, metaData, dateTime, target)

        /**
         * Also uses one fixed identifier, so all session-done notifications share an id.
         */
        data class SessionDone(
                override val metaData: EntityMetaData,
                override val dateTime: DateTime,
                override val target: ScheduledItemIdentifier,
                val executionLength: TimeSpan,
                override val swatch: Swatch? = null
        ) : Timer(LocalNotificationIdentifier.Timer.SessionDone, metaData, dateTime, target)
    }

}

/**
 * Calendar sessions, every reminder and trackers all map to the Reminder channel, and both timer
 * kinds map to Timer. Because the `when` is exhaustive over the sealed class, adding a subclass
 * fails to compile until it gets a channel here.
 */
val LocalNotification.channel: MyNotificationChannel
    get() = when (this) {
        is LocalNotification.CalendarSession -> MyNotificationChannel.Reminder
        is LocalNotification.CalendarSessionsOfTheDay -> MyNotificationChannel.TasksOfTheDay
        is LocalNotification.Challenge -> MyNotificationChannel.DailyReminder
        is LocalNotification.Flashback -> MyNotificationChannel.Flashback
        is LocalNotification.Reminder -> MyNotificationChannel.Reminder
        is LocalNotification.Statistics.Monthly -> MyNotificationChannel.MonthlyStatistics
        is LocalNotification.Statistics.Weekly -> MyNotificationChannel.WeeklyStatistics
        is LocalNotification.Timer -> MyNotificationChannel.Timer
        is LocalNotification.Tracker -> MyNotificationChannel.Reminder
    }

/**
 * For HabitSlot, the custom display title is used only when a slot or subtask title exists;
 * otherwise a counter is shown, e.g. habitTitle "Read", slotIndex 0, slotCount 3 gives "Read
 * (1/3)". For SessionDone, minutes are rounded, so 24.6 minutes reads as 25.
 */
fun LocalNotification.getTitle(strings: Strings): String = when (this) {
    is LocalNotification.CalendarSession -> calendarSessionTitle
    is LocalNotification.CalendarSessionsOfTheDay -> strings.you_have_x_todos_for_today(sessions.size)
    is LocalNotification.Challenge -> strings.build_journaling_habit_challenge_notification
    is LocalNotification.Flashback -> span.toFlashbackTitle(entryTitle ?: strings.untitled)
    is LocalNotification.Reminder.HabitSlot -> displayTitle.takeIf { hasCustomSlotTitle } ?: "$habitTitle (${slotIndex + 1}/$slotCount)"
    is LocalNotification.Reminder.Regular -> noteTitle
    is LocalNotification.Statistics.Monthly -> strings.monthly_statistics_notification_title
    is LocalNotification.Statistics.Weekly -> strings.weekly_statistics_notification_title
    is LocalNotification.Timer.BreakOver -> strings.timer_notify_break_time_over
    is LocalNotification.Timer.SessionDone -> strings.xxx_minutes_timer_session_done(executionLength.minutes.roundToInt())
    is LocalNotification.Tracker -> trackerTitle
}

/**
 * Falls through slotTitle, then linkedSubtaskTitle, then habitTitle, skipping null or blank
 * values; e.g. slotTitle "  " with linkedSubtaskTitle "Stretch" gives "Stretch".
 */
val LocalNotification.Reminder.HabitSlot.displayTitle: String get() = slotTitle?.takeIf { it.isNotBlank() }
    ?: linkedSubtaskTitle?.takeIf { it.isNotBlank() }
    ?: habitTitle

/**
 * True exactly when displayTitle would not fall back to habitTitle, which lets getTitle choose
 * between the custom title and the numbered habit title.
 */
val LocalNotification.Reminder.HabitSlot.hasCustomSlotTitle: Boolean get() = !slotTitle.isNullOrBlank() || !linkedSubtaskTitle.isNullOrBlank()

/**
 * Formats contextual text for events.
 * Examples:
 * - "In 50 minutes, work, 14:30"
 * - "Tomorrow, study time, 9:00"
 * - "In 1 hour, 10:00"
 *
 * Hides contextual text if:
 * - Event has passed (eventStartDateTime is null or dateTime >= eventStartDateTime)
 */
private fun formatContextualBodyText(
    notificationTime: DateTime,
    eventStartDateTime: DateTime?,
    blockTitle: String?,
    strings: Strings
): String? {
    // No text without a start time or once the event has started
    val startTime = eventStartDateTime ?: return null
    // The comparison is strict, so an event starting at the very moment of the notification also
    // gets no contextual text, and the caller falls back to its default body.
    if (notificationTime >= startTime) return null
    
    // listOfNotNull drops a null blockTitle, so without a block only two parts remain;
    // formatRelativeTime never returns null, so the relative part is always present.
    val parts = listOfNotNull(
        // Relative time part
        formatRelativeTime(notificationTime, startTime, strings),
        // Block part (null if no block)
        blockTitle,
        // Time part
        startTime.timeOfDay().format()
    )
    
    // E.g. "In 50 minutes", "work" and "14:30" become "In 50 minutes, work, 14:30".
    return parts.joinToString(", ")
}

/**
 * Formats relative time from notification time to event start.
 */
private fun formatRelativeTime(
    notificationTime: DateTime,
    eventStartDateTime: DateTime,
    strings: Strings
): String {
    // toInt drops the fractional part, so 59.9 minutes counts as 59 and 30 seconds as 0, which
    // reads "In 0 minutes". The caller guarantees the start is later, so the value is never
    // negative.
    val minutesUntil = (eventStartDateTime - notificationTime).minutes.toInt()
    // The day checks compare calendar dates, not elapsed hours: a notification at 23:00 for an
    // event at 02:30 the next day is 210 minutes away, misses the hour branches and reads as
    // tomorrow.
    val today = notificationTime.toDateTimeDate()
    val eventDate = eventStartDateTime.toDateTimeDate()
    
    // Branches are tried in order, so the hour thresholds win over the date checks; an event 150
    // minutes away on tomorrow's date still reads "In 2 hours".
    return when {
        // Less than 1 hour: "In X minutes" (with special case for 1 minute)
        minutesUntil < 60 -> {
            // One minute has its own string, so the singular form does not pass through the
            // counted template.
            if (minutesUntil == 1) {
                strings.notification_in_1_minute
            } else {
                strings.notification_in_x_minutes(minutesUntil)
            }
        }
        
        // 1-2 hours: "In 1 hour" (covers 60-119 minutes)
        minutesUntil < 120 -> strings.notification_in_1_hour
        
        // 2-3 hours: "In 2 hours" (covers 120-179 minutes)
        minutesUntil < 180 -> strings.notification_in_x_hours(2)
        
        // 3 hours or more, same day: use day relative logic
        eventDate == today -> strings.today
        
        // Checked only after "today" fails. Beyond tomorrow, dates up to seven days ahead show the
        // weekday name, and later dates fall back to the simple date format.
        eventDate == today.plusDays(1) -> strings.button_tomorrow
        
        // Check if within 7 days
        today.daysCountTo(eventDate) <= 7 -> eventDate.dayOfWeek.format()
        
        // More than 7 days: use absolute time format
        else -> eventDate.formatSimple(false)
    }
}

/**
 * Calendar sessions and completable reminders prefer the contextual line and fall back to the
 * tap-to-open hint. Flashback appends "..." to the result of substringSafe(200) on the entry body.
 */
fun LocalNotification.getBodyText(strings: Strings): String = when (this) {
    is LocalNotification.CalendarSession -> formatContextualBodyText(dateTime, eventStartDateTime, blockTitle, strings)
        ?: strings.notification_tap_to_open_expand_for_actions
    is LocalNotification.CalendarSessionsOfTheDay -> titles.joinElements(",\n")
    is LocalNotification.Challenge -> strings.number_of_days_left(daysLeft)
    is LocalNotification.Flashback -> entryBodyText.substringSafe(200) + "..."
    is LocalNotification.Reminder.HabitSlot -> strings.notification_tap_to_open_expand_for_actions
    is LocalNotification.Reminder.Regular -> {
        // Non-completable reminders: show "tap to view" only, no action buttons
        if (nonCompletable) {
            // Matches `buttons`, which is empty for non-completable reminders, so the body does
            // not hint at actions that don't exist.
            strings.tap_to_view
        } else {
            // Falls back to the hint when there is no start time or the event has already started.
            formatContextualBodyText(dateTime, eventStartDateTime, blockTitle, strings)
                ?: strings.notification_tap_to_open_expand_for_actions
        }
    }
    is LocalNotification.Statistics.Monthly -> strings.tap_to_view
    is LocalNotification.Statistics.Weekly -> strings.tap_to_view
    is LocalNotification.Timer.BreakOver -> strings.timer_notify_break_time_over
    is LocalNotification.Timer.SessionDone -> strings.timer_notify_break_time_arrival
    is LocalNotification.Tracker -> strings.notification_tap_to_open_expand_for_actions
}

/**
 * The list order is the button order, and getButtonWithId returns the first match from this same
 * list, so each button's action identifier has to be distinct for lookups to work. Calendar
 * sessions and completable reminders offer Completed and Dismissed end states only.
 */
val LocalNotification.buttons: List<RemoteAction> get() = when (this) {
    is LocalNotification.CalendarSession -> {
        //no snooze
        listOf(
                RemoteAction.NoneUI.SetCompletableScheduledItemEndState(calendarSession, CompletableItemState.Ended.Completed),
                RemoteAction.NoneUI.SetCompletableScheduledItemEndState(calendarSession, CompletableItemState.Ended.Dismissed)
        )
    }
    is LocalNotification.CalendarSessionsOfTheDay -> emptyList()
    is LocalNotification.Challenge -> emptyList()
    is LocalNotification.Flashback -> emptyList()
    is LocalNotification.Reminder.HabitSlot -> buildList<RemoteAction> {
        // The done action carries the slot's subtask binding and completion actions, dated to the
        // calendar day of the notification.
        add(RemoteAction.habitSlotDone(reminder, slotId, subtaskBinding, actions, dateTime.toDateTimeDate()))
        // The second button sets the same slot on the same day to false.
        add(RemoteAction.NoneUI.SetHabitSlotState(reminder, slotId, false, dateTime.toDateTimeDate()))
    }
    is LocalNotification.Reminder.Regular -> {
        // Non-completable reminders show no buttons, consistent with their tap-to-view body text.
        if (nonCompletable) {
            emptyList()
        } else {
            // Regular reminders: Done, Dismiss buttons (no snooze)
            listOf(
                    RemoteAction.NoneUI.SetCompletableScheduledItemEndState(reminder, CompletableItemState.Ended.Completed),
                    RemoteAction.NoneUI.SetCompletableScheduledItemEndState(reminder, CompletableItemState.Ended.Dismissed)
            )
        }
    }
    is LocalNotification.Statistics.Monthly -> emptyList()
    is LocalNotification.Statistics.Weekly -> emptyList()
    is LocalNotification.Timer.BreakOver -> listOf(
            RemoteAction.NoneUI.Timer.Start(target),
            RemoteAction.NoneUI.Timer.Add10MoreMinute,
            RemoteAction.NoneUI.Timer.Stop(null, null)
    )
    is LocalNotification.Timer.SessionDone -> listOf(
            RemoteAction.NoneUI.Timer.Break(null, null),
            RemoteAction.NoneUI.Timer.Add10MoreMinute,
            RemoteAction.NoneUI.Timer.Stop(null, null)
    )
    is LocalNotification.Tracker -> listOf(
            RemoteAction.Launch(NavigationCommand.AddTrackingRecord(tracker), button = RemoteButton.Enter),
            RemoteAction.None
    )
}

/**
 * Scheduled items open their edit screen; habits and trackers open the main screen on that entity;
 * both timer kinds go to the planner; statistics open the period they report on.
 */
val LocalNotification.launchActionOnTap: RemoteAction.Launch get() = when (this) {
    is LocalNotification.CalendarSession -> RemoteAction.launch(EditScheduledItemViewController.view(calendarSession))
    is LocalNotification.CalendarSessionsOfTheDay -> RemoteAction.launchMainWithCommand(NavigationCommand.ShowPlanner)
    is LocalNotification.Challenge -> RemoteAction.launchMainWithCommand(NavigationCommand.ShowTimeline)
    is LocalNotification.Flashback -> RemoteAction.launch(EntryViewController.viewEntry(entry))
    is LocalNotification.Reminder.HabitSlot -> RemoteAction.launchMainWithCommand(NavigationCommand.ViewEntity(habit.toItem(HabitModel)))
    is LocalNotification.Reminder.Regular -> RemoteAction.launch(EditScheduledItemViewController.view(reminder))
    is LocalNotification.Statistics.Monthly -> RemoteAction.launch(StatisticsViewController.ofMonth(month))
    is LocalNotification.Statistics.Weekly -> RemoteAction.launch(StatisticsViewController.ofWeek(week))
    is LocalNotification.Timer.BreakOver -> RemoteAction.launchMainWithCommand(NavigationCommand.ShowPlanner)
    is LocalNotification.Timer.SessionDone -> RemoteAction.launchMainWithCommand(NavigationCommand.ShowPlanner)
    is LocalNotification.Tracker -> RemoteAction.launchMainWithCommand(NavigationCommand.ViewEntity(tracker.toItem(TrackerModel)))
}

/**
 * `buttons` is rebuilt on every call and searched in a linear pass; returns null when no button
 * has the given action identifier.
 */
fun LocalNotification.getButtonWithId(actionIdentifier: String): RemoteAction? {
    return buttons.find { it.button.actionIdentifier == actionIdentifier }
}

/**
 * Uses years when the span has at least one year, else months, e.g. 1 year 3 months gives the
 * one-year string, and 0 years 6 months gives the six-month string. A span with neither years nor
 * months still takes the months branch with 0. Text comes from DI.strings, not from a Strings
 * argument.
 */
fun DateTimeSpan.toFlashbackTitle(entryTitle: String): String {
    return if (years > 0) "${DI.strings.x_years_ago(years)}: $entryTitle"
    else "${DI.strings.x_months_ago(months)}: $entryTitle"
}
