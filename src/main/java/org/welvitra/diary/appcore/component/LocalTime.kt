/*
 * Hour and minute of a day, kept without a date or time zone and turned into a DateTime for the
 * current day when needed.
 */
package org.welvitra.diary.appcore.component

import org.welvitra.diary.appcore.extensionFunction.splitToElements
import org.joda.time.DateTime

data class LocalTime(val hourOfDay: Int = 0, val minuteOfHour: Int = 0) {

    fun asString(): String {
        return "$hourOfDay|$minuteOfHour"
    }

    fun forToday(): DateTime {
        return DateTime().withHourOfDay(hourOfDay).withMinuteOfHour(minuteOfHour).withSecondOfMinute(0)
    }

    /**
     * Compares only the hour and minute of the DateTime, through data class equality.
     */
    fun isLocalTimeTheSame(dateTime: DateTime): Boolean = LocalTime(dateTime) == this

    constructor(dateTime: org.joda.time.DateTime): this(hourOfDay = dateTime.hourOfDay, minuteOfHour = dateTime.minuteOfHour)

    companion object {
        // Uses the first two elements as hour and minute and throws if there are fewer than two or
        // they are not integers.
        fun parse(string: String): LocalTime {
            val list = string.splitToElements()
            return LocalTime(hourOfDay = list.first().toInt(), minuteOfHour = list[1].toInt())
        }
    }

}
