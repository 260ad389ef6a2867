/*
 * Converts MonthInfo to RDMonthInfo, replacing each null day count with 0 so that both lists keep
 * their length and contain no nulls.
 */
package presentation.communication.renderData

import org.welvitra.diary.appcore.business.useCase.MonthInfo

fun MonthInfo.toRD(): RDMonthInfo = RDMonthInfo(
        month.toRD(),
        entriesCountOfDays.map { it ?: 0 },
        occurrencesOfDays.map { it ?: 0 }
)
