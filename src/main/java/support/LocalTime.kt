/*
 * Holds an hour and minute of a day and checks both ranges on construction. Converts the value to
 * an offset from midnight, a "hour|minute" string, klock Time, or a date-time on today or a given
 * DateTimeDate. Instances order by hour, then by minute.
 */
package support

import com.soywiz.klock.DateTimeTz
import com.soywiz.klock.Time
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.hours
import com.soywiz.klock.minutes
import common.hourOfDay
import common.minuteOfHour
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.splitToElements
import org.joda.time.DateTime

data class LocalTime(val hourOfDay: Int = 0, val minuteOfHour: Int = 0) : Comparable<LocalTime> {
    /**
     * The hour is clamped to 0..23 but the minute is not, so the init check still guards the
     * minute.
     */
    constructor(dateTime: DateTime) : this(
        dateTime.hourOfDay.coerceIn(0..23),
        dateTime.minuteOfHour
    )

    /**
     * Out-of-range values throw IllegalArgumentException. parse clamps its values first, so it
     * never fails here.
     */
    init {
        require(hourOfDay in 0..23)
        require(minuteOfHour in 0..59)
    }

    /**
     * For example, 7:30 gives 7 hours + 30 minutes, which is 450 minutes.
     */
    fun getTimeSpanFromDayStart(): TimeSpan {
        return hourOfDay.hours + minuteOfHour.minutes
    }

    fun getTimeSpanFromDayStartAsMillis() = getTimeSpanFromDayStart().millisecondsLong

    /**
     * There is no zero padding, so 7:05 becomes 7|5.
     */
    fun asString() = "${hourOfDay}|$minuteOfHour"

    /**
     * Replaces the hour and minute of dateTimeNow(), zeroes the seconds and milliseconds, then
     * takes localUnadjusted.
     */
    fun forTodayTz() = dateTimeNow().copyDayOfMonth(
        hours = hourOfDay,
        minutes = minuteOfHour,
        seconds = 0,
        milliseconds = 0
    ).localUnadjusted

    fun forToday() = DateTimeDate().toDateTime(this)

    fun forDay(date: DateTimeDate) = date.toDateTime(this)

    fun isLocalTimeTheSame(dateTime: DateTime) =
        LocalTime(dateTime) == this

    override fun compareTo(other: LocalTime): Int {
        val hourE = hourOfDay.compareTo(other.hourOfDay)
        if (hourE != 0) return hourE
        else return minuteOfHour.compareTo(other.minuteOfHour)
    }

    fun toTime() = Time(hourOfDay, minuteOfHour)

    companion object {
        // Reads the first two elements as integers and clamps them. Non-numeric text or fewer than
        // two elements throws.
        fun parse(string: String): LocalTime {
            val split = string.splitToElements()
            return LocalTime(split.first().toInt().coerceIn(0..23), split[1].toInt().coerceIn(0..59))
        }

        fun now(): LocalTime {
            val n = DateTimeTz.nowLocal()
            return LocalTime(n.hours, n.minutes)
        }

        fun endDay() = LocalTime(23, 59)
    }
}
