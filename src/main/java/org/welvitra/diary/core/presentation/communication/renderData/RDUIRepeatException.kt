/*
 * Sealed data variants giving the days a repeat exception names: weekdays, days of the month,
 * theme days or block days.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDUIRepeatException {

    data class DaysOfWeek(val daysOfWeek: List<RDWeekDay>) : RDUIRepeatException()

    data class DaysOfMonth(val daysOfMonth: List<RDDayOfMonth>) : RDUIRepeatException()

    data class DaysOfTheme(val dayTheme: RDUIItem) : RDUIRepeatException()

    data class DaysWithBlock(val dayBlock: RDUIItem) : RDUIRepeatException()
}
