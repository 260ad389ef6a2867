/*
 * Render-data snapshot of the month planner screen, holding the month shown and a plan that may be
 * null, on top of RDState.
 */
package org.welvitra.diary.core.presentation.screen.monthPlanner

import presentation.communication.renderData.RDDateTimeMonth
import presentation.communication.renderData.RDMonthPlan
import presentation.communication.renderData.RDState

data class RDMonthPlannerState(
    val month: RDDateTimeMonth,
    val monthPlan: RDMonthPlan?
) : RDState()
