package org.welvitra.diary.core.presentation.communication.renderData

/**
 * A repeat exception given by weekdays, days of month, a day theme or a day block.
 */
sealed class RDRepeatException {
    data class DaysOfWeek(val daysOfWeek: List<RDWeekDay>) : RDRepeatException()
    data class DaysOfMonth(val daysOfMonth: List<RDDayOfMonth>) : RDRepeatException()
    data class DaysOfTheme(val dayTheme: String) : RDRepeatException()
    data class DaysWithBlock(val dayBlock: String) : RDRepeatException()
}
