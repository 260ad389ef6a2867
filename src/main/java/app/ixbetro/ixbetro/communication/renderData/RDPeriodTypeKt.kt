package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.habit.PeriodType

/**
 * No else branch, so a new PeriodType fails compilation until mapped here.
 */
fun PeriodType.toRD() = when(this) {
    PeriodType.Week -> RDPeriodType.Week
    PeriodType.Month -> RDPeriodType.Month
}
