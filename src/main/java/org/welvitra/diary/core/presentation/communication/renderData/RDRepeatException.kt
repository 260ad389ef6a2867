package org.welvitra.diary.core.presentation.communication.renderData

/**
 * A repeat exception given either by weekdays or by day-of-month numbers.
 */
sealed class RDRepeatException {
    data class DaysOfWeek(val daysOfWeek: List<RDWeekDay>) : RDRepeatException()
    data class DaysOfMonth(val daysOfMonth: List<Int>) : RDRepeatException()
}
