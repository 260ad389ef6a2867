/*
 * Each member either calls the appcore function imported under an alias, or first wraps a
 * millisecond Long in a DateTime and passes it on. The imports are aliased so the wrappers can
 * share appcore's names. The JvmName pairs give Java callers a static form that takes the date as
 * an ordinary argument.
 */
package org.welvitra.diary.utils.extensionFunction

import org.joda.time.DateTime
import org.joda.time.Period
import org.welvitra.diary.business.time.DateTimeDate
import org.welvitra.diary.appcore.extensionFunction.compareDateToToday as appcoreCompareDateToToday
import org.welvitra.diary.appcore.extensionFunction.formatISO as appcoreFormatISO
import org.welvitra.diary.appcore.extensionFunction.formatTimeStamp as appcoreFormatTimeStamp
import org.welvitra.diary.appcore.extensionFunction.isBeforeToday as appcoreIsBeforeToday
import org.welvitra.diary.appcore.extensionFunction.isTheSameDay as appcoreIsTheSameDay
import org.welvitra.diary.appcore.extensionFunction.toMillisFrom as appcoreToMillisFrom
import org.welvitra.diary.appcore.extensionFunction.toSameDateHereMidnight as appcoreToSameDateHereMidnight

// The date helpers in the forms the native screens call them; the work is done by appcore's.

fun DateTime.formatISO(): String = appcoreFormatISO()

/**
 * An extension compiles to a static method that takes its receiver first, so without its own name
 * this function would clash with DateTime.formatISO on the JVM.
 */
@JvmName("formatISOOf")
fun formatISO(dateTime: DateTime): String = dateTime.formatISO()

fun Long.dateStringFormatISO(): String = DateTime(this).formatISO()

@JvmName("dateStringFormatISOOf")
fun dateStringFormatISO(millis: Long): String = millis.dateStringFormatISO()

fun Long.toDateTime(): DateTime = DateTime(this)

fun Long.toDateTimeDate(): DateTimeDate = DateTimeDate(this)

fun DateTime.toDateTimeDate(): DateTimeDate = DateTimeDate(this)

/**
 * It compares against a fresh DateTime() on every read, so the same value gives a different answer
 * once midnight has passed.
 */
val DateTime.isToday: Boolean get() = appcoreIsTheSameDay(DateTime())

/**
 * The property's getter already compiles to isToday(DateTime), so this function needs another JVM
 * name.
 */
@JvmName("isTodayOf")
fun isToday(dateTime: DateTime): Boolean = dateTime.isToday

fun isTheSameDay(dateTime: DateTime, other: DateTime): Boolean = dateTime.appcoreIsTheSameDay(other)

fun isBeforeToday(dateTime: DateTime): Boolean = dateTime.appcoreIsBeforeToday()

/** 0 for today, -1 before, 1 after. */
fun compareDateToToday(dateTime: DateTime): Int = dateTime.appcoreCompareDateToToday()

fun Period.toMillisFrom(from: DateTime): Long = appcoreToMillisFrom(from)

fun DateTime.toSameDateHereMidnight(): DateTime = appcoreToSameDateHereMidnight()

fun DateTime.formatTimeStamp(): String = appcoreFormatTimeStamp()

/** The same text for a time given in epoch milliseconds. */
fun Long.formatTimeStamp(): String = DateTime(this).formatTimeStamp()

/** Whole days the period lasts when it starts at start. */
fun Period.daysCount(start: DateTime): Int = toDurationFrom(start).standardDays.toInt()
