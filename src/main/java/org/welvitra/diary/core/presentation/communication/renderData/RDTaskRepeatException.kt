/*
 * Dates a repeat rule skips, given either as weekdays or as day-of-month numbers.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDTaskRepeatException {
    data class DaysOfWeek(val daysOfWeek: List<RDWeekDay>): RDTaskRepeatException()

    data class DaysOfMonth(val daysOfMonth: List<Int>): RDTaskRepeatException()
}
