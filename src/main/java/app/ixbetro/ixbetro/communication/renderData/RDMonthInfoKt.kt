/*
 * Converts a core MonthInfo into RDMonthInfo, turning missing per-day counts into zero.
 */
@file:JvmName("RDMonthInfoKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.business.useCase.MonthInfo

fun MonthInfo.toRD(): RDMonthInfo {
    // Null counts become 0 and list order is kept, so [null, 3] maps to [0, 3].
    return RDMonthInfo(
        month = month.toRD(),
        entriesCountOfDaysOfMonth = entriesCountOfDays.map { it ?: 0 },
        todoSectionsCountOfDaysOfMonth = occurrencesOfDays.map { it ?: 0 }
    )
}
