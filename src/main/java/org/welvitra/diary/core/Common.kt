/*
 * Shared date and file-name helpers: klock start-of-day constructors, File name splitting on the
 * last dot, and short property aliases over Joda-Time DateTime getters, plus a screen message
 * built from platformName.
 */
package org.welvitra.diary.core

import com.soywiz.klock.Date
import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeTz

import java.io.File

fun dateMidnightTz(year: Int, month: Int, dayOfMonth: Int): DateTimeTz {
    return  Date(year, month, dayOfMonth).dateTimeDayStart.localUnadjusted
}

fun dateMidnight(year: Int, month: Int, dayOfMonth: Int): DateTime {
    return Date(year, month, dayOfMonth).dateTimeDayStart
}

val File.extension_: String
    get() {
        // With no dot the whole name is returned, so "notes" gives "notes", while "a.tar.gz" gives
        // "gz".
        return this.name_.substringAfterLast(".")
    }

fun File.nameWithoutExtension_(): String {
    // Without a dot the full name comes back; "a.tar.gz" gives "a.tar".
    return this.name_.substringBeforeLast(".")
}

val org.joda.time.DateTime.year: Int
    get() = getYear()

val org.joda.time.DateTime.monthOfYear: Int
    get() = getMonthOfYear()

val org.joda.time.DateTime.dayOfMonth: Int
    get() = getDayOfMonth()

val org.joda.time.DateTime.dayOfYear: Int
    get() = getDayOfYear()

val org.joda.time.DateTime.dayOfWeekInt: Int
    get() = getDayOfWeek()

val org.joda.time.DateTime.millis: Long
    get() = getMillis()

val org.joda.time.DateTime.hourOfDay: Int
    get() = getHourOfDay()

val org.joda.time.DateTime.minuteOfHour: Int
    get() = getMinuteOfHour()

val org.joda.time.DateTime.isAfterNow: Boolean
    get() = this.getMillis() > org.joda.time.DateTime().getMillis()

fun createApplicationScreenMessage() : String {
    return "Kotlin Rocks on ${platformName()}"
}

suspend fun testCommon() {
}
