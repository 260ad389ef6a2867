/*
 * Builds klock date-format pattern strings that follow the default locale's language and the
 * chosen clock style, and parses or formats dates and timestamps with klock. The pattern builders
 * share two private helpers: one appends an optional year, the other a 24-hour or AM/PM time part.
 * The RFC 3339 helpers reuse two formats that are held for the object's lifetime.
 */
package app.ixbetro.ixbetro.extensionFunction

import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeTz
import com.soywiz.klock.KlockLocale
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.TimezoneOffset
import com.soywiz.klock.format
import com.soywiz.klock.parse
import com.soywiz.klock.parseDate
import com.soywiz.klock.parseUtc

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.toDate
import org.welvitra.diary.core.extensionFunction.toDateTimeDate
import org.welvitra.diary.core.extensionFunction.toDateTimeTz
import com.soywiz.klock.hours

object DateUtils {
    private val rfc3339DateTimeUTCFormat = DateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    private val rfc3339DateTimeTzFormat = DateFormat.FORMAT1

    /**
     * The hour offset is turned into milliseconds for TimezoneOffset, so fractional offsets work:
     * 5.5 hours becomes 19,800,000 ms.
     */
    fun dateTimeTz(dateTime: DateTime, timezoneInHours: Double): DateTimeTz = DateTimeTz.local(dateTime, TimezoneOffset(timezoneInHours.hours.millisecondsLong.toDouble()))

    /**
     * @param format24Hours: if false => format AM PM
     * @param withYear: if false => not show year
     * @return format string
     * example: format24 and withYear => "EE, MMM dd, yyyy - HH:mm"
     * not format24 not withYear => "EE, MMM dd - hh:mm a"
     */
    fun formatTimeStampPattern(format24Hours: Boolean, withYear: Boolean): String {
        val locale = KlockLocale.default.ISO639_1
        // French and Vietnamese put the day before the month; with format24Hours true and withYear
        // false, "fr" gives "EE, dd MMM - HH:mm".
        return when (locale) {
            "fr", "vi" -> "EE, dd MMM${yearOrNot(withYear)} - ${hours(format24Hours)}"
            else -> "EE, MMM dd${yearOrNot(withYear)} - ${hours(format24Hours)}"
        }
    }

    fun formatSimpleDateWithYearPattern(year: Int, yearRequired: Boolean = true, withDayOfWeek: Boolean = true): String {
        val today = DateTime.now()
        val locale = KlockLocale.default.ISO639_1
        return when (locale) {
            "fr", "vi" -> {
                // The year is shown when required or when it differs from the year of
                // DateTime.now(). With yearRequired false, a date in the current year gets "EE, dd
                // MMM" and one from another year gets "EE, dd MMM, yyyy".
                if (withDayOfWeek) "EE, dd MMM${yearOrNot(yearRequired || year != today.yearInt)}"
                else "dd MMM${yearOrNot(yearRequired || year != today.yearInt)}"
            }
            else -> {
                if (withDayOfWeek) "EE, MMM dd${yearOrNot(yearRequired || year != today.yearInt)}"
                else "MMM dd${yearOrNot(yearRequired || year != today.yearInt)}"
            }
        }
    }

    private fun yearOrNot(withYear: Boolean): String {
        return if (withYear) ", yyyy"
        else ""
    }

    private fun hours(format24Hours: Boolean): String {
        return if (format24Hours) "HH:mm"
        else "hh:mm a"
    }

    /**
     * A new DateFormat is built from the pattern on every call.
     */
    fun parseDateTimeDate(format: String, value: String): DateTimeDate {
        return DateFormat(format).parseDate(value).toDateTimeDate()
    }

    /**
     * Text ending in the literal Z is read as UTC and then returned as local time.
     */
    fun parseRFC3339DateTimeUTC(string: String): DateTimeTz = rfc3339DateTimeUTCFormat.parseUtc(string).local

    /**
     * The value goes through toDateTimeTz and is then taken as UTC before formatting, so the
     * written time agrees with the literal 'Z' in the pattern.
     */
    fun formatRFC3339DateTimeUTC(dateTime: DateTime) = rfc3339DateTimeUTCFormat.format(dateTime.toDateTimeTz().utc)

    /**
     * The offset written in the text is kept in the returned DateTimeTz.
     */
    fun parseRFC3339DateTimeTz(string: String): DateTimeTz = rfc3339DateTimeTzFormat.parse(string)

    fun formatRFC3339DateTimeTz(dateTimeTz: DateTimeTz) = rfc3339DateTimeTzFormat.format(dateTimeTz)

    fun formatDate(patten: String, date: DateTimeDate): String {
        return DateFormat(patten).format(date.toDate())
    }

}
