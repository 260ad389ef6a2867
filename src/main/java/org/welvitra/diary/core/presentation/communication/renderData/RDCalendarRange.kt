/*
 * Calendar span of one week, one month or a whole year given as a plain Int.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDCalendarRange {
    data class Week(val week: RDDateTimeWeek): RDCalendarRange()
    data class Month(val month: RDDateTimeMonth): RDCalendarRange()
    data class Year(val year: kotlin.Int): RDCalendarRange()
}
