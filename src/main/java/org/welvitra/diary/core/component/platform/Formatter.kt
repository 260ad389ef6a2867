/*
 * Turns dates, durations, local times, task reminders and repeat rules into display strings.
 * Localized strings, the 12-hour setting and the week-start preference are read through DI on
 * every access, so results follow the current settings without any caching. Each RD variant either
 * converts to a core or klock type and delegates to the core formatter, or the core variant
 * converts to RD and delegates the other way. Either way, each format is built in one place.
 */
package org.welvitra.diary.core.component.platform

import app.ixbetro.ixbetro.extensionFunction.DateUtils
import com.soywiz.klock.DateFormat
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.format
import com.soywiz.klock.hours
import entity.TaskReminder
import entity.support.WeekDay
import entity.support.titleOrNotFound
import entity.ui.UIRepeat
import generated.Strings
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.component.weekStartSunday
import org.welvitra.diary.core.extensionFunction.roundToMinutes
import org.welvitra.diary.core.extensionFunction.toDateTimeSpan
import presentation.communication.renderData.RDLocalTime
import presentation.communication.renderData.RDPeriodType
import presentation.communication.renderData.RDTaskReminder
import presentation.communication.renderData.RDTimeSpan
import presentation.communication.renderData.RDUIRepeat
import presentation.communication.renderData.toCore
import presentation.communication.renderData.toRD
import support.LocalTime
import com.soywiz.klock.milliseconds
import com.soywiz.klock.seconds

object Formatter {

    /**
     * A getter rather than a stored value, so changed environment strings are picked up on the
     * next call.
     */
    val strings: Strings get() = DI.environment.strings


    val weekStartSunday: Boolean get() = DI.preferences.weekStartSunday

    fun is24HourFormat(): Boolean {
        return !DI.environment.is12HourFormat
    }

    fun month(dateWithMonth: DateTimeDate): String {
        return DateTimeMonth(dateWithMonth).format(false)
    }

    fun dateTimeDate(date: DateTimeDate, yearRequired: Boolean = false, noRelative: Boolean = false, withDayOfWeek: Boolean = true): String {
        // yearRequired is checked first, so with it set even today prints as a full date.
        // Otherwise today and yesterday become words unless noRelative is set. withDayOfWeek is
        // passed only in the else branch.
        return when {
            yearRequired -> {
                val pattern = DateUtils.formatSimpleDateWithYearPattern(date.year, yearRequired)
                DateFormat(pattern).format(date.dateMidNightTz)
            }
            date.isToday && !noRelative -> strings.today
            date.isYesterday && !noRelative -> strings.yesterday
            else -> {
                DateFormat(DateUtils.formatSimpleDateWithYearPattern(date.year, yearRequired, withDayOfWeek)).format(
                    date.dateMidNightTz
                )
            }
        }
    }

    fun relativeDueDate(date: DateTimeDate, weekStart: WeekDay?): String {
        // Branches run in order, so today, tomorrow and yesterday take precedence over the weekday
        // name. Only dates outside the current week, or any date when weekStart is null, fall
        // through to the day count.
        return when {
            date.isToday -> strings.today
            date.isTomorrow -> strings.button_tomorrow
            date.isYesterday -> strings.yesterday
            weekStart != null && date.isThisWeek(weekStart) -> date.dayOfWeek.format()
            else -> {
                // The count runs from today, e.g. a date 10 days ahead passes "10". A past date
                // outside this week also reaches this branch.
                val daysCount = DateTimeDate.today().daysCountTo(date)
                strings.due_in_x_days(daysCount.toString())
            }
        }
    }

    fun timeSpan(timeSpan: TimeSpan): String {
        // Hours are not wrapped, so long spans show total hours. For example, 90061 seconds gives
        // h=25, min=1, sec=1 and prints "25:01:01". Under an hour, 125 seconds prints "02:05".
        val h = timeSpan.hours.toInt()
        val min = timeSpan.minutes.toInt() % 60
        val sec = timeSpan.seconds.toInt() % 60
        return if (h > 0) {
            "$h:${min.toString().padStart(2, '0')}:${sec.toString().padStart(2, '0')}"
        } else {
            "${min.toString().padStart(2, '0')}:${sec.toString().padStart(2, '0')}"
        }
    }

    fun timeSpanRD(timeSpan: RDTimeSpan): String {
        val klockTimeSpan = timeSpan.millisTotal.milliseconds
        return timeSpan(klockTimeSpan)
    }

    fun timeSpanMinutePrecision(timeSpan: TimeSpan, roundForward: Boolean = true): String {
        // Rounds to whole minutes first, in the direction roundForward picks, and then drops
        // seconds. Under an hour the result is only the padded minutes, e.g. 5 minutes prints
        // "05".
        val roundedTimeSpan = timeSpan.roundToMinutes(roundForward)
        val h = roundedTimeSpan.hours.toInt()
        val min = roundedTimeSpan.minutes.toInt() % 60
        return if (h > 0) {
            "$h:${min.toString().padStart(2, '0')}"
        } else {
            min.toString().padStart(2, '0')
        }
    }

    fun timeSpanMinutePrecisionRD(timeSpan: RDTimeSpan, roundForward: Boolean = true): String {
        val klockTimeSpan = timeSpan.millisTotal.milliseconds
        return timeSpanMinutePrecision(klockTimeSpan, roundForward)
    }

    fun localTime(localTime: LocalTime): String {
        // is24HourFormat is the inverse of the environment's 12-hour flag. The time is formatted
        // through today's date in the local zone.
        val format = if (is24HourFormat()) "HH:mm" else "h:mm a"
        return localTime.forTodayTz().format(format)
    }

    fun localTimeRD(localTime: RDLocalTime): String {
        return localTime(localTime.toCore())
    }

    fun taskReminder(reminder: TaskReminder): String {
        return taskReminderRD(reminder.toRD())
    }

    fun taskReminderRD(reminder: RDTaskReminder): String {
        return when (reminder) {
            is RDTaskReminder.BeforeDueTime -> {
                // Zero is built by sending 0 seconds through the same conversions, so only an
                // exactly zero span gives the on-time text. Any other span is formatted into the
                // before-due-time string.
                if (reminder.span == 0.seconds.toDateTimeSpan().toRD()) {
                    strings.reminder_time_on_time
                } else {
                    DI.strings.reminder_time_before_due_time(reminder.span.format())
                }
            }
            is RDTaskReminder.ExactTime -> reminder.time.format()
        }
    }

    fun repeat(repeat: UIRepeat): String {
        return repeatRD(repeat.toRD())
    }

    fun repeatRD(repeat: RDUIRepeat): String {
        return when (repeat) {
            is RDUIRepeat.ExactDays -> {
                // The nested when is exhaustive over the ExactDays subtypes, so the outer branch
                // needs no else.
                when (repeat) {
                    is RDUIRepeat.ExactDays.DaysOfWeek -> {
                        val list = repeat.daysOfWeek.map { it.format() }
                        "Every ${list.joinToString(separator = ", ")}"
                    }
                    is RDUIRepeat.ExactDays.EveryNumberOfDays -> {
                        // A count of 1 uses the separate everyday string instead of every_x_days.
                        if (repeat.numberOfDays == 1) {
                            strings.everyday
                        } else {
                            strings.every_x_days(repeat.numberOfDays)
                        }
                    }
                    is RDUIRepeat.ExactDays.EveryNumberOfMonths -> {
                        strings.every_x_months(repeat.numberOfMonths)
                    }
                    is RDUIRepeat.ExactDays.EveryNumberOfWeeks -> {
                        strings.every_x_weeks(repeat.numberOfWeeks)
                    }
                }
            }
            is RDUIRepeat.DaysOfTheme -> {
                DI.strings.repeat_every_day_with_theme(repeat.dayTheme.titleOrNotFound)
            }
            is RDUIRepeat.DaysWithBlock -> {
                DI.strings.repeat_every_day_with_theme(repeat.dayBlock.titleOrNotFound)
            }
            is RDUIRepeat.DaysAfterLastStart -> {
                DI.strings.repeat_x_days_after_last_start(repeat.daysAfterLastStart)
            }
            is RDUIRepeat.DaysAfterLastEnd -> {
                DI.strings.repeat_x_days_after_last_end(repeat.daysAfterLastEnd)
            }
            is RDUIRepeat.NumberOfDaysPerPeriod -> {
                when (repeat.periodType) {
                    is RDPeriodType.Month -> {
                        DI.strings.schedule_x_times_per_month(repeat.numberOfDays)
                    }
                    is RDPeriodType.Week -> {
                        DI.strings.schedule_x_times_per_week(repeat.numberOfDays)
                    }
                }
            }
        }
    }

    fun timerClock(displayTime: RDTimeSpan): String {
        val timeSpan = displayTime.millisTotal.milliseconds
        // The hour field appears at exactly one hour: 3599999 ms prints as mm:ss, and 3600000 ms
        // prints as HH:mm:ss.
        val formatString = if (timeSpan >= 1.hours) {
            "HH:mm:ss"
        } else {
            "mm:ss"
        }
        // The span is added to a date's midnight so the pattern reads it as a clock time.
        return DateFormat(formatString).format(DateTimeDate().dateMidNight + timeSpan)
    }
}
