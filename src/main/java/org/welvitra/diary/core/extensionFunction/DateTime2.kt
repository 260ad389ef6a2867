/*
 * Formats dates for display. Long millis and DateTimeDate values are converted to a Joda DateTime
 * and passed to the DateTime formatter, which builds a SimpleDateFormat in the default locale from
 * a DateUtils pattern. Timestamps follow the 12/24-hour setting and show the year only when it
 * differs from the current year.
 */
package org.welvitra.diary.core.extensionFunction

import app.ixbetro.ixbetro.extensionFunction.DateUtils
import java.text.SimpleDateFormat
import java.util.Locale
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateTimeDate
import org.joda.time.DateTime

/**
 * Passes yearRequired = false, so today and yesterday come back as the localized words rather than
 * a date.
 */
fun Long.formatSimpleDateWithYear(): String {
    return DateTime(this).formatSimpleDateWithYear(false)
}

fun DateTimeDate.formatSimpleDateWithYear(yearRequired: Boolean = true): String {
    return dateMidNightTz.toDateTimeOld().formatSimpleDateWithYear(yearRequired)
}

fun DateTime.formatSimpleDateWithYear(yearRequired: Boolean = true): String {
    val year = this.year
    return if (yearRequired) {
        SimpleDateFormat(
            DateUtils.formatSimpleDateWithYearPattern(year, yearRequired),
            Locale.getDefault()
        ).format(
            toDate()
        )
    } else {
        // The today/yesterday words are used only when the year is not required. Any other day
        // uses the pattern built with yearRequired = false.
        when {
            isToday() -> DI.strings.today
            isYesterday() -> DI.strings.yesterday
            else -> {
                SimpleDateFormat(
                    DateUtils.formatSimpleDateWithYearPattern(year, yearRequired),
                    Locale.getDefault()
                ).format(
                    toDate()
                )
            }
        }
    }
}

fun DateTime.formatTimeStamp(): String {
    val year = this.year
    return java.text.SimpleDateFormat(
        DateUtils.formatTimeStampPattern(!DI.environment.is12HourFormat, year != DateTime.now().year),
        Locale.getDefault()
    ).format(this.toDate())
}
