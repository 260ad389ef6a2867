/*
 * Describes a task reminder in one of two ways: as a span before the due time, or as a time of day
 * a set number of days earlier. Each reminder has a string id. Companion factories build the
 * preset reminders, and the day-based ones, apart from morning and oneDayBeforeWithTime, take
 * their time from Preferences.dailyReminderTime. suggestions collects a fixed, ordered subset of
 * these presets.
 */
package entity

import com.soywiz.klock.DateTimeSpan
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.dailyReminderTime
import support.LocalTime

sealed class TaskReminder {
    abstract val id: String
    data class BeforeDueTime(override val id: String,
                             val span: DateTimeSpan
    ): TaskReminder()
    /**
     * daysBefore counts whole days back from the due day, and time is the time of day on that
     * earlier day.
     */
    data class ExactTime(override val id: String,
                         val daysBefore: Int,
                         val time: LocalTime
    ): TaskReminder()

    companion object {
        fun onTime(): TaskReminder {
            // A default DateTimeSpan has no offset, so this reminder fires at the due time itself.
            return BeforeDueTime("onTime", DateTimeSpan())
        }

        fun fifteenMinutesBefore(): TaskReminder {
            return BeforeDueTime("fifteen", DateTimeSpan(minutes = 15))
        }

        fun thirtyMinutesBefore(): TaskReminder {
            return BeforeDueTime("thirty", DateTimeSpan(minutes = 30))
        }

        fun oneHourBefore(): TaskReminder {
            return BeforeDueTime("oneHour", DateTimeSpan(hours = 1))
        }

        fun twoHourBefore(): TaskReminder {
            return BeforeDueTime("twoHour", DateTimeSpan(hours = 2))
        }

        fun morning(): TaskReminder {
            // daysBefore 0 with 7:00 means 7:00 on the due day itself.
            return ExactTime("morning", 0, LocalTime(7,0))
        }

        fun oneDayBefore(preferences: Preferences): TaskReminder {
            return ExactTime("oneDay", 1, preferences.dailyReminderTime)
        }

        /**
         * Uses the same "oneDay" id as oneDayBefore, so two reminders with that id can differ only
         * in their time.
         */
        fun oneDayBeforeWithTime(time: LocalTime): TaskReminder {
            return ExactTime("oneDay", 1, time)
        }

        fun twoDaysBefore(preferences: Preferences): TaskReminder {
            return ExactTime("twoDays", 2, preferences.dailyReminderTime)
        }

        fun threeDaysBefore(preferences: Preferences): TaskReminder {
            return ExactTime("threeDays", 3, preferences.dailyReminderTime)
        }

        /**
         * Leaves out fifteenMinutesBefore and oneDayBeforeWithTime, so neither appears among the
         * suggestions.
         */
        fun suggestions(preferences: Preferences): List<TaskReminder> {
            return listOf(
                onTime(),
                thirtyMinutesBefore(),
                oneHourBefore(),
                twoHourBefore(),
                morning(),
                oneDayBefore(preferences),
                twoDaysBefore(preferences),
                threeDaysBefore(preferences)
            )
        }
    }

}
