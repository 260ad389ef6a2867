package presentation.communication.renderData

import org.welvitra.diary.appcore.business.useCase.MonthInfo

fun MonthInfo.toRD(): RDMonthInfo = RDMonthInfo(
        month.toRD(),
        entriesCountOfDays.toList(),
        occurrencesOfDays.toList()
)
