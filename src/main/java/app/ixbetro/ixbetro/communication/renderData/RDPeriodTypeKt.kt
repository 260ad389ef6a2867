package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.habit.PeriodType

/**
 * No else branch, so a new PeriodType fails compilation until mapped here.
 */
fun PeriodType.toRD() = when(this) {
    PeriodType.Week -> RDPeriodType.Week
    PeriodType.Month -> RDPeriodType.Month
}

/**
 * The same for the period type the current habit schedules use.
 */
fun component.schedule.PeriodType.toRD() = when (this) {
    component.schedule.PeriodType.Week -> RDPeriodType.Week
    component.schedule.PeriodType.Month -> RDPeriodType.Month
}
