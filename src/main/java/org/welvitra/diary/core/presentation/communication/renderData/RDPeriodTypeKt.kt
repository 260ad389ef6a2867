/*
 * Maps the Month and Week period types to the render values of the same name.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import presentation.communication.renderData.RDPeriodType
import component.schedule.PeriodType

fun PeriodType.toRD(): RDPeriodType =
    when (this) {
        PeriodType.Month -> RDPeriodType.Month
        PeriodType.Week -> RDPeriodType.Week
    }
