/*
 * Builds locale-dependent date/time pattern strings: French and Vietnamese put the day before the
 * month, other languages put the month first, and private helpers append an optional year and a
 * 12- or 24-hour time part.
 */
package org.welvitra.diary.appcore.utils

import java.util.Calendar
import java.util.Locale

object DateUtils {
    fun formatTimeStampPattern(format24Hours: Boolean, withYear: Boolean): String {
        val locale = Locale.getDefault()
        // Example: with an English default locale, format24Hours true and withYear true give "EE,
        // MMM dd, yyyy - HH:mm"; with French, 12-hour and no year, the result is "EE, dd MMM -
        // hh:mm a".
        return when(locale.language) {
            "fr", "vi" -> {
                "EE, dd MMM" + buildYearPattern(withYear) + " - " + buildTimePattern(format24Hours)
            }
            else -> {
                "EE, MMM dd" + buildYearPattern(withYear) + " - " + buildTimePattern(format24Hours)
            }

        }
    }

    /**
     * Thu, May 23, 2019
     */
    fun formatSimpleDateWithYearPattern(year: Int, yearRequired: Boolean = true): String {
        // Uses the full month name (MMMM), unlike the abbreviated MMM in formatTimeStampPattern.
        val locale = Locale.getDefault()
        // The year is left out only when the caller allows it and the year is the current year.
        val yearReallyRequired = yearRequired || year != Calendar.getInstance().get(Calendar.YEAR)
        return when(locale.language) {
            "fr", "vi" -> {
                "EE, dd MMMM" + buildYearPattern(yearReallyRequired)
            }
            else -> {
                "EE, MMMM dd" + buildYearPattern(yearReallyRequired)
            }

        }
    }

    private fun buildYearPattern(withYear: Boolean): String {
        return if (withYear) {
            ", yyyy"
        } else {
            ""
        }
    }

    private fun buildTimePattern(format24Hours: Boolean): String {
        return if (format24Hours) "HH:mm" else "hh:mm a"
    }
}
