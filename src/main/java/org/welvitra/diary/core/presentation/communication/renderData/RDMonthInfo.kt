package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Nothing here ties the two list sizes to each other or to the month.
 */
data class RDMonthInfo(
    val month: RDDateTimeMonth,
    val entriesCountOfDaysOfMonth: List<Int>,
    val todoSectionsCountOfDaysOfMonth: List<Int>
)
