/*
 * Builds, combines and filters TimeSpent values; each operation that returns a TimeSpent builds a
 * new instance rather than altering the session list.
 */
package entity.support

import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.minutes

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.toDateTimeDate

fun TimeSpent.addSession(start: DateTime, span: TimeSpan) = copy(sessions = sessions + TimeSpentSession(start, span))

fun List<TimeSpent>.join(): TimeSpent = TimeSpent(flatMap { it.sessions })

/**
 * Adds each span as a count of minutes, then converts the total back; no sessions gives zero.
 */
val TimeSpent.timeSpan get(): TimeSpan = sessions.map { it.span.minutes }.sum().minutes

val TimeSpent.isZero: Boolean get() = sessions.isEmpty()

/**
 * Sessions are matched only by the date of their start, here and in ofDate.
 */
fun TimeSpent.ofRange(range: DateRange): TimeSpent = TimeSpent(sessions.filter { range.checkIncluded(it.start.toDateTimeDate()) })

fun TimeSpent.ofDate(date: DateTimeDate): TimeSpent = TimeSpent(sessions.filter { it.start.toDateTimeDate() == date })
