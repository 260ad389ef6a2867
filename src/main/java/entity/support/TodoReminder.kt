package entity.support

import com.soywiz.klock.DateTimeTz
import com.soywiz.klock.days
import com.soywiz.klock.hours
import com.soywiz.klock.minutes
import entity.TaskReminder
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.splitToMutableElements
import org.welvitra.diary.core.extensionFunction.toDateTimeSpan
import support.LocalTime

sealed class TodoReminder {
    abstract fun getTime(startTime: DateTimeTz): DateTimeTz
    abstract fun asString(): String

    /**
     * Each call asks IdGenerator for a new id, so converting the same reminder twice gives
     * different ids. Days are not subtracted here as they are in getTime; the count is passed to
     * ExactTime along with a fixed clock time.
     */
    fun toTaskReminderTime(): TaskReminder {
        return when (this) {
            is MinutesBefore -> TaskReminder.BeforeDueTime(IdGenerator.newId(), minutes.minutes.toDateTimeSpan())
            is HoursBefore -> TaskReminder.BeforeDueTime(IdGenerator.newId(), hours.hours.toDateTimeSpan())
            // day reminders fire at 19:00 on the given day
            is DaysBefore -> TaskReminder.ExactTime(IdGenerator.newId(), days, LocalTime(19, 0))
            OnTime -> TaskReminder.onTime()
        }
    }

    companion object {
        const val ON_TIME = "onTime"
        const val MINUTES_BEFORE = "minutesBefore"
        const val HOURS_BEFORE = "hoursBefore"
        const val DAYS_BEFORE = "daysBefore"

        val defaults: List<TodoReminder> = listOf(
                OnTime,
                before30Minutes(),
                before1Hour(),
                before1Day()
        )

        fun before30Minutes(): TodoReminder = MinutesBefore(30)
        fun before1Hour(): TodoReminder = HoursBefore(1)
        fun before1Day(): TodoReminder = DaysBefore(1)

        /**
         * Prefixes are matched with startsWith and the rest of the text is read with toInt, so
         * "hoursBefore2" gives HoursBefore(2). A non-numeric remainder throws
         * NumberFormatException, any text after "onTime" is ignored, and an unknown prefix throws
         * IllegalArgumentException.
         */
        fun parse(string: String): TodoReminder {
            return if (string.startsWith(ON_TIME)) {
                OnTime
            } else if (string.startsWith(MINUTES_BEFORE)){
                MinutesBefore(string.substringAfter(MINUTES_BEFORE).toInt())
            } else if (string.startsWith(HOURS_BEFORE)) {
                HoursBefore(string.substringAfter(HOURS_BEFORE).toInt())
            } else if (string.startsWith(DAYS_BEFORE)) {
                DaysBefore(string.substringAfter(DAYS_BEFORE).toInt())
            } else {
                throw(IllegalArgumentException("TodoReminder parse from: $string"))
            }
        }

        fun parsePrimitiveToList(todoReminders: String?): MutableList<TodoReminder> {
            return (todoReminders ?: "").splitToMutableElements("/**/").map { parse(it) }.toMutableList()
        }
    }

    data class MinutesBefore(val minutes: Int): TodoReminder() {
        override fun getTime(startTime: DateTimeTz): DateTimeTz {
            // For example, MinutesBefore(30) with a 10:00 start gives 09:30.
            return startTime - minutes.minutes
        }

        override fun asString(): String {
            return "$MINUTES_BEFORE$minutes"
        }
    }

    data class HoursBefore(val hours: Int): TodoReminder() {
        override fun getTime(startTime: DateTimeTz): DateTimeTz {
            return startTime - hours.hours
        }

        override fun asString(): String {
            return "$HOURS_BEFORE$hours"
        }
    }

    data class DaysBefore(val days: Int): TodoReminder() {
        override fun getTime(startTime: DateTimeTz): DateTimeTz {
            return startTime - days.days
        }

        override fun asString(): String {
            return "$DAYS_BEFORE$days"
        }
    }

    object OnTime: TodoReminder() {
        override fun getTime(startTime: DateTimeTz): DateTimeTz {
            return startTime
        }

        override fun asString(): String {
            return ON_TIME
        }
    }
}
