/*
 * Render-side repeat intervals, each holding a count of days, weeks or months.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDTodoRepeatInterval {
    data class Days(val numberOfDay: Int): RDTodoRepeatInterval()
    data class Weeks(val numberOfWeek: Int): RDTodoRepeatInterval()
    data class Months(val numberOfMonth: Int): RDTodoRepeatInterval()
}
