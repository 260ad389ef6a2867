/*
 * Holds a month number with per-day entry counts and occurrence counts.
 */
package org.welvitra.diary.business.usecase

class MonthInfo(
        val month: Int,
        val entriesCountOfDays: Array<Int>,
        val occurrencesOfDays: Array<Int>
)
