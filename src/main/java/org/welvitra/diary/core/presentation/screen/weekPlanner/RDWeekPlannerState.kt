/*
 * Render data for the week planner screen: the shown week plus its plan, which is null when the
 * view state holds no plan.
 */
package org.welvitra.diary.core.presentation.screen.weekPlanner

import presentation.communication.renderData.RDDateTimeWeek
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDWeekPlan

data class RDWeekPlannerState(
    val week: RDDateTimeWeek,
    val weekPlan: RDWeekPlan?
): RDState()
