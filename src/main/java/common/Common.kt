/*
 * Builds shared helpers on top of the platform hooks: a clock that can be frozen, klock day-start
 * dates, file extension splitting through getName_, and Joda DateTime property shims. isAfterNow
 * compares against nowMillis, so freezing the clock also changes its result.
 */
package common

import com.soywiz.klock.Date
import component.RuntimeEnvironment
import kotlinx.coroutines.CoroutineDispatcher
import java.io.File
import java.io.InputStream
import java.io.OutputStream

// When set, the current time is reported as this fixed value
internal var frozenNowMillis: Long? = null

fun nowMillis() = frozenNowMillis ?: currentTime()

fun createApplicationScreenMessage(): String {
    return "Kotlin Rocks on ${platformName()}"
}

/**
 * Returns the start of the given day as a klock DateTime.
 */
fun dateMidnight(year: Int, month: Int, dayOfMonth: Int) = Date(year, month, dayOfMonth).dateTimeDayStart

/**
 * Same day start, wrapped by klock's localUnadjusted into a value that carries a time zone.
 */
fun dateMidnightTz(year: Int, month: Int, dayOfMonth: Int) = Date(year, month, dayOfMonth).dateTimeDayStart.localUnadjusted

/**
 * Takes the text after the last dot: "a.tar.gz" gives "gz", and "README" returns the whole name.
 */
fun File.getExtension_() = getName_().substringAfterLast(".")

/**
 * Drops the text after the last dot: "a.tar.gz" gives "a.tar", and "README" stays unchanged.
 */
fun File.nameWithoutExtension_() = getName_().substringBeforeLast(".")

suspend fun testCommon() {
}

data class InvalidFileFormatException(override val message: String): Throwable(message)

val org.joda.time.DateTime.year  :Int
    get() {
        return year
    }

val org.joda.time.DateTime.monthOfYear get() = monthOfYear

val org.joda.time.DateTime.dayOfMonth get() = dayOfMonth

val org.joda.time.DateTime.dayOfYear get() = dayOfYear

val org.joda.time.DateTime.dayOfWeekInt get() = dayOfWeek

val org.joda.time.DateTime.millis get() = millis

val org.joda.time.DateTime.hourOfDay get() = hourOfDay

val org.joda.time.DateTime.minuteOfHour get() = minuteOfHour

/**
 * A strict comparison: a time equal to now gives false.
 */
fun org.joda.time.DateTime.isAfterNow(): Boolean = millis > nowMillis()
