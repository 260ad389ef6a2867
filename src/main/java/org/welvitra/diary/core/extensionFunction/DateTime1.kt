/*
 * Extension functions that convert between klock DateTime, DateTimeTz, Date, Time and TimeSpan,
 * joda DateTime, epoch millis and the app's DateTimeDate, DateTimeMonth and LocalTime types. Two
 * millis conventions run through them: "withTz" millis are a true instant, while "noTz" millis are
 * the device-local wall-clock reading stored as if it were UTC. Converters such as
 * toDateTimeFromWithTzMillis and withTzMillis shift between the two by the local offset. On top of
 * these sit same-day and today checks, LocalTime arithmetic and timing helpers.
 */
package org.welvitra.diary.core.extensionFunction

import com.soywiz.klock.Date
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeSpan
import com.soywiz.klock.DateTimeTz
import com.soywiz.klock.DayOfWeek
import com.soywiz.klock.MonthSpan
import com.soywiz.klock.Time
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.milliseconds
import com.soywiz.klock.minutes
import com.soywiz.klock.months
import com.soywiz.klock.plus

import common.currentTime
import common.dateMidnightTz
import common.formatISO

import entity.support.WeekDay

import kotlin.math.roundToInt

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth

import support.LocalTime

import utils.roundToIntForward

fun dateTimeNow(): DateTime = currentTime().toDateTimeFromWithTzMillis()

fun dateTimeTzNow() : DateTimeTz = currentTime().toDateTimeTz()

/**
 * Shifts the instant by the device offset at that moment, so with offset +2h an input of 0 gives
 * 7,200,000.
 */
fun Long.toNoTzMillis(): Long = DateTime.fromUnix(this).local.local.unixMillisLong

/**
 * toLong drops any fraction before the shift.
 */
fun Double.toNoTzMillis(): Double = this.toLong().toNoTzMillis().toDouble()

fun Long.toDateTimeOld(): org.joda.time.DateTime = org.joda.time.DateTime(this)

fun Long.toDateTimeFromNoTzMillis(): DateTime = DateTime.fromUnix(this)
fun Number.toDateTimeFromNoTzMillis(): DateTime = DateTime.fromUnix(this.toDouble())

/**
 * Same shift as toNoTzMillis but keeps a DateTime whose UTC fields show the local wall clock.
 */
fun Long.toDateTimeFromWithTzMillis(): DateTime  = this.toDateTimeTz().toDateTimeOfSameComponents()

fun Long.toDateTimeTz(): DateTimeTz = DateTime.fromUnix(this).local

fun Double.toDateTimeTz(): DateTimeTz = DateTime.fromUnix( this).local

fun Long.toDisplayTime(offset: TimeSpan): DateTimeTz {
    return DateTime.fromUnix(this).toOffsetUnadjusted(offset)
}
/**
 * The offset is the gap between the two conventions; for noTz 7,200,000 and withTz 0 it is 2h,
 * giving 02:00 at +02:00.
 */
fun Long.toDisplayTime(withTzMillis: Long): DateTimeTz {
    return DateTime.fromUnix(this).toOffsetUnadjusted((this - withTzMillis).milliseconds)
}

val DateTime.noTzMillis: Long get() = this.unixMillisLong

/**
 * Reverses toDateTimeFromWithTzMillis by attaching the local offset to the fields and reading the
 * UTC instant; with offset +2h, fields at 02:00 give 0.
 */
val DateTime.withTzMillis: Long get() = this.toDateTimeTz().withTzMillis

fun org.joda.time.DateTime.toDateTimeNoTz(): DateTime = DateTime.fromUnix(this.millis)
fun org.joda.time.DateTime.toDateTimeTz(): DateTimeTz = DateTime.fromUnix(this.millis).local
fun DateTimeTz.toDateTimeOld(): org.joda.time.DateTime = this.withTzMillis.toDateTimeOld()
fun DateTimeTz.toDateTimeOfSameComponents(): DateTime = this.local
/**
 * Unlike toDateTimeOfSameComponents, this re-expresses the instant in the device zone instead of
 * keeping the receiver's own fields.
 */
fun DateTimeTz.toDateTime(): DateTime = this.utc.local.toDateTimeOfSameComponents()

fun DateTime.toTzUnadjusted() = this.localUnadjusted

fun Time.toLocalTime():LocalTime {
    // adjust folds the time into a single day, which the LocalTime plus functions below rely on
    // when a sum passes midnight.
    val adjusted = this.adjust()
    return LocalTime(adjusted.hour, adjusted.minute)
}

val DateTimeTz.withTzMillis: Long get() = this.utc.noTzMillis

val DateTimeTz.noTzMillis: Long get() = this.local.noTzMillis


fun DateTimeTz.isAfterNow(): Boolean = this.withTzMillis > currentTime()

fun DateTime.isAfterNow(): Boolean = this.withTzMillis > currentTime()



/**
 * Takes midnight of this date as local wall-clock time, so the result is the instant of local
 * midnight.
 */
val Date.withTzMillis: Long get() = this.dateTimeDayStart.localUnadjusted.withTzMillis

val Date.noTzMillis: Long get() = this.dateTimeDayStart.localUnadjusted.noTzMillis



fun DayOfWeek.toWeekDay(): WeekDay = WeekDay.fromKlock(this)

/**
 * A zero month span lifts the TimeSpan into a DateTimeSpan without changing it.
 */
fun TimeSpan.toDateTimeSpan(): DateTimeSpan =  0.months + this

fun TimeSpan.roundToMinutes(forwarded: Boolean = false): TimeSpan {
    if (forwarded) return this.minutes.roundToIntForward().minutes
    else return this.minutes.roundToInt().minutes
}

fun MonthSpan.toDateTimeSpan(): DateTimeSpan =  this + 0.minutes

fun Date.toDateTimeDate(): DateTimeDate = DateTimeDate(this.day, this.month1, this.year)
fun DateTime.toDateTimeDate(): DateTimeDate = this.date.toDateTimeDate()

fun DateTime.withTimeOfDay(timeOfDay: LocalTime): DateTime {
    return this.toDateTimeDate().toDateTime(timeOfDay)
}

fun DateTime.withTimeOfDayNow(): DateTime = this.toDateTimeDate().toDateTime(LocalTime.now())

fun DateTime.toDateTimeMonth(): DateTimeMonth = DateTimeMonth(this.month1, this.yearInt)

/**
 * Keeps the fields and attaches the local offset, the inverse of toDateTimeOfSameComponents.
 */
fun DateTime.toDateTimeTz(): DateTimeTz {
    return this.localUnadjusted
}

fun DateTimeDate.toDate(): Date = Date(this.year, this.month, this.day)

fun DateTimeTz.isToday(): Boolean  = this.toDateTimeOld().isToday()
fun DateTime.isToday() = DateTimeDate() == this.toDateTimeDate()
fun DateTime.isBeforeToday() = DateTimeDate() > this.toDateTimeDate()

fun DateTimeTz.isYesterday() = this.toDateTimeOld().isYesterday()
fun DateTimeTz.isBeforeToday() = this < DateTimeDate.today().dateMidNightTz
/**
 * True when the day after this date is today's DateTimeDate.
 */
fun DateTime.isYesterday():Boolean {
    val nextDay = this.toDateTimeDate().plusDays(1)
    return DateTimeDate() == nextDay
}

/**
 * Compares calendar days by each value's own wall clock, whereas isSameInstant compares instants.
 */
fun DateTimeTz.isTheSameDay(other: DateTimeTz) = this.local.date == other.local.date
fun DateTimeTz.isSameInstant(other: DateTimeTz) = this.withTzMillis == other.withTzMillis
fun DateTime.isTheSameDay(other: DateTime) = this.date == other.date


fun DateTimeTz.toDateTimeMonth() = DateTimeMonth(this)


/**
 * copyDayOfMonth keeps the date and replaces all four time fields. localUnadjusted then attaches
 * the device offset, not the receiver's own offset.
 */
fun DateTimeTz.withTime(time: Time): DateTimeTz {
    val dateTime = this.local
    return dateTime.copyDayOfMonth(
            hours = time.hour,
            minutes = time.minute,
            seconds = time.second,
            milliseconds = time.millisecond
    ).localUnadjusted
}

/**
 * NONE mode uses no locking, so the value should be read from one thread only.
 */
fun <T> lazyFast(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

fun org.joda.time.DateTime.toDateTimeDate(): DateTimeDate = DateTimeDate(this)
/**
 * The fields come from the value's own offset, not the device zone.
 */
fun DateTimeTz.toDateTimeDate() = DateTimeDate(this.dayOfMonth, this.month1, this.yearInt)

fun DateTimeTz.timeOfDay(): LocalTime = LocalTime(this.hours, this.minutes)
fun DateTime.timeOfDay(): LocalTime = LocalTime(this.hours, this.minutes)

fun org.joda.time.DateTime.withTimeAtStartOfDay(): org.joda.time.DateTime = dateMidnightTz(this.year, this.monthOfYear, this.dayOfMonth).toDateTimeOld()

fun Long.dateStringFormatISO(): String = org.joda.time.DateTime(this).formatISO()
fun DateTimeTz.formatISO(): String = this.format(DateFormat.FORMAT1)

fun Long.toDateTimeDateWithTz(): DateTimeDate = DateTimeDate(this)
fun Double.toDateTimeDateWithTz(): DateTimeDate = DateTimeDate(this.toLong())

fun Long.toDateTimeDateNoTz(): DateTimeDate = this.toDateTimeFromNoTzMillis().date.toDateTimeDate()
fun Double.toDateTimeDateNoTz(): DateTimeDate = this.toDateTimeFromNoTzMillis().date.toDateTimeDate()

/**
 * The Long is read as an instant in joda's default zone before the year, month and day are
 * compared.
 */
fun org.joda.time.DateTime.isTheSameDay(otherDate: Long): Boolean = org.joda.time.DateTime(otherDate).isTheSameDay(this)
fun org.joda.time.DateTime.isToday() = this.isTheSameDay(org.joda.time.DateTime())
fun org.joda.time.DateTime.isYesterday(): Boolean {
    val yesterday = this.plusDays(1)
    return yesterday.isToday()
}

/**
 * Gives 0 for today; otherwise -1 when the instant is earlier than now and 1 when it is later.
 */
fun org.joda.time.DateTime.compareDateToToday(): Int {
    return when (this.isTheSameDay(org.joda.time.DateTime())) {
        true -> 0
        false -> if (this.millis < currentTime()) -1 else 1
    }
}

fun org.joda.time.DateTime.isTheSameDay(otherDate: org.joda.time.DateTime): Boolean {
    return this.year == otherDate.year && this.monthOfYear == otherDate.monthOfYear && this.dayOfMonth == otherDate.dayOfMonth
}

/**
 * joda throws when the requested local time does not exist, such as one skipped by a
 * daylight-saving change. The fallback retries one hour later, clamped to 23, so 02:30 becomes
 * 03:30.
 */
fun org.joda.time.DateTime.withLocalTime(localTime: LocalTime): org.joda.time.DateTime {
    try {
        return withHourOfDay(localTime.hourOfDay)
                .withMinuteOfHour(localTime.minuteOfHour)
    } catch (e: Throwable) {
        return withHourOfDay((localTime.hourOfDay +1).coerceIn(0..23))
                .withMinuteOfHour(localTime.minuteOfHour)
    }
}


fun DateTimeDate.startDateOfWeek(weekStart: WeekDay): DateTimeDate = this.firstDayOfWeek(weekStart)

/**
 * Elapsed time is measured with currentTime, the same clock as the instant checks above. If block
 * throws, no pair is returned.
 */
fun <T> measureTime(block: () -> T): Pair<T, Long> {
    val start = currentTime()
    val result = block()
    return Pair(result, currentTime() - start)
}
fun <T> measureTimeNullable(block: () -> T?): Pair<T?, Long> {
    val start = currentTime()
    val result = block()
    return Pair(result, currentTime() - start)
}

fun LocalTime.plus(span: TimeSpan): LocalTime {
    // span must be shorter than one day (in milliseconds)
    require(span.milliseconds < 86_400_000.0)
    return this.toTime().plus(span).toLocalTime()
}

/**
 * Takes any span length; sums past midnight wrap through toLocalTime.
 */
fun LocalTime.plusNoCap(span: TimeSpan): LocalTime {
    return this.toTime().plus(span).toLocalTime()
}

fun LocalTime.plusCappedAtEndOfDay(span: TimeSpan): LocalTime {
    // encoded is the time since midnight, so 23:00 plus 2h gives 25 hours and is capped at 23:59,
    // while 22:00 plus 1h gives 23:00.
    val inspa = this.toTime().encoded + span
    return if (inspa.hours >= 24.0) LocalTime(23, 59) else this.toTime().plus(span).toLocalTime()
}


fun Long.isVeryLarge(): Boolean {
    // The comparison is strict, so exactly 8,000,000,000,000 gives false.
    return this > 8000000000000
}
