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
 * toList turns both per-day collections into lists for the render layer.
 */
fun MonthInfo.toRD(): RDMonthInfo {
    return RDMonthInfo(
            month = month.toRD(),
            entriesCountOfDays = entriesCountOfDays.toList(),
            occurrencesOfDays = occurrencesOfDays.toList()
    )
}
