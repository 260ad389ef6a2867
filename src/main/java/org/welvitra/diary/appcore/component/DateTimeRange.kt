/*
 * A closed span of dates. The nullable factory returns null unless both ends are given.
 */
package org.welvitra.diary.appcore.component

data class DateTimeRange(val from: DateTimeDate, val to: DateTimeDate) {

        companion object {
                fun from (from: DateTimeDate?, to: DateTimeDate?): DateTimeRange? = if (from != null && to != null) DateTimeRange(from, to) else null
        }

        /**
         * Both ends are inclusive. For example, with from Mar 1 and to Mar 3, both Mar 1 and Mar 3
         * pass.
         */
        fun checkIncluded(date: DateTimeDate) = !date.isBefore(from) && date.isBeforeOrEqual(to)

        /**
         * Checks only the start, so a range that runs into the future still counts.
         */
        val beforeTodayIncluded: Boolean get() = from.isBeforeToday()

        /**
         * DateTimeDate() is read as the current date, so the result changes over time.
         */
        val todayIncluded: Boolean get() = DateTimeDate().let { !it.isBefore(from) && it.isBeforeOrEqual(to) }

}
