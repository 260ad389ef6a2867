/*
 * Maps each schedule PeriodType to its matching render-data singleton, with no else branch.
 */
package presentation.communication.renderData

import component.schedule.PeriodType

public fun PeriodType.toRD(): RDPeriodType =
    when (this) {
        PeriodType.Month -> RDPeriodType.Month
        PeriodType.Week -> RDPeriodType.Week
    }
