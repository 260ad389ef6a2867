package org.welvitra.diary.appcore.entity.todo

import org.welvitra.diary.core.TimeUtils
import org.welvitra.diary.core.extensionFunction.splitToMutableElements
import org.joda.time.DateTime

sealed class TodoReminder {
    companion object {
        const val ON_TIME = "onTime"
        const val MINUTES_BEFORE = "minutesBefore"
        const val HOURS_BEFORE = "hoursBefore"
        const val DAYS_BEFORE = "daysBefore"

        /**
         * The defaults are at start, 30 minutes, 1 hour and 1 day before; the factories build
         * data-class instances that compare equal by value to parsed copies.
         */
        val defaults: List<TodoReminder> = listOf(OnTime, before30Minutes(), before1Hour(), before1Day())
        fun before30Minutes(): TodoReminder = MinutesBefore(30)
        fun before1Hour(): TodoReminder = HoursBefore(1)
        fun before1Day(): TodoReminder = DaysBefore(1)

        /**
         * Matches the prefix, then reads the rest as an Int, so "hoursBefore2" yields
         * HoursBefore(2); a non-numeric tail makes toInt throw NumberFormatException, an unknown
         * prefix throws IllegalArgumentException, and any text after "onTime" is ignored.
         */
        fun parse(string: String): TodoReminder {
            return when {
                string.startsWith(ON_TIME) -> OnTime
                string.startsWith(MINUTES_BEFORE) -> MinutesBefore(string.substringAfter(MINUTES_BEFORE).toInt())
                string.startsWith(HOURS_BEFORE) -> HoursBefore(string.substringAfter(HOURS_BEFORE).toInt())
                string.startsWith(DAYS_BEFORE) -> DaysBefore(string.substringAfter(DAYS_BEFORE).toInt())
                else ->  throw IllegalArgumentException("TodoReminder parse from: $string")
            }
        }

        fun parsePrimitiveToList(todoReminders: String?): List<TodoReminder> =
                (todoReminders ?: "").splitToMutableElements("/**/").map { parse(it) }.toMutableList()
    }
    abstract fun asString(): String
    abstract fun getTime(startTime: DateTime): DateTime

    object OnTime: TodoReminder() {
        override fun asString() = ON_TIME

        override fun getTime(startTime: DateTime) = startTime
    }

    data class MinutesBefore(val minutes: Int): TodoReminder() {
        override fun asString(): String = "${MINUTES_BEFORE}$minutes"

        /**
         * Adding the period with scalar -1 subtracts it, so MinutesBefore(30) with a 10:00 start
         * gives 09:30.
         */
        override fun getTime(startTime: DateTime): DateTime = startTime.withPeriodAdded(TimeUtils.periodFromMinutes(minutes), -1)
    }

    data class HoursBefore(val hours: Int): TodoReminder() {
        override fun asString(): String = "${HOURS_BEFORE}$hours"

        override fun getTime(startTime: DateTime): DateTime = startTime.withPeriodAdded(TimeUtils.periodFromHours(hours), -1)
    }

    data class DaysBefore(val days: Int): TodoReminder() {
        override fun asString(): String = "${DAYS_BEFORE}$days"

        override fun getTime(startTime: DateTime): DateTime = startTime.withPeriodAdded(TimeUtils.periodFromDays(days), -1)
    }
}
