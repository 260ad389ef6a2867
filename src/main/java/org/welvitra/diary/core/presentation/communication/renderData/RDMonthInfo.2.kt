package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.business.useCase.MonthInfo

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
