/*
 * Lists the interval kinds, each with its stored integer, a title string and a text string.
 * fromInt maps 1 to 4 back to a kind.
 */
package org.welvitra.diary.entity

import org.welvitra.diary.R

sealed class IntervalType(val intValue: Int, val titleRes: Int, val textRest: Int) {
    /**
     * The same string is used for both title and text.
     */
    object NoSpecify: IntervalType(1, R.string.time_no_specify, R.string.time_no_specify)

    object Days: IntervalType(2, R.string.time_by_date, R.string.days)

    object Weeks: IntervalType(3, R.string.time_by_week, R.string.weeks)

    object Months: IntervalType(4, R.string.time_by_month, R.string.months)

    companion object {
        /**
         * Any value outside 1 to 4, including 0, throws IllegalArgumentException.
         */
        fun fromInt(intValue: Int): IntervalType {
            return when(intValue) {
                1 -> NoSpecify
                2 -> Days
                3 -> Weeks
                4 -> Months
                else -> throw IllegalArgumentException("intervalType from $intValue")
            }
        }
    }

}
