package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.business.useCase.MonthInfo

/**
 * Nothing here ties the two list sizes to each other or to the month.
 */
data class RDMonthInfo(
    val month: RDDateTimeMonth,
    val entriesCountOfDaysOfMonth: List<Int>,
    val todoSectionsCountOfDaysOfMonth: List<Int>
)

/**
 * Both per-day collections become lists for the render layer; a day without a count gives 0.
 */
fun MonthInfo.toRD(): RDMonthInfo {
    return RDMonthInfo(
            month = month.toRD(),
            entriesCountOfDaysOfMonth = entriesCountOfDays.map { it ?: 0 },
            todoSectionsCountOfDaysOfMonth = occurrencesOfDays.map { it ?: 0 }
    )
}
