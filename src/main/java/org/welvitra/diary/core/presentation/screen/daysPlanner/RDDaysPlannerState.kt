/*
 * Render-data snapshot of the planner state: the range and per-date plans in converted form, with
 * rangePlan null when no plans are held.
 */
package org.welvitra.diary.core.presentation.screen.daysPlanner

import presentation.communication.renderData.RDDateRange
import presentation.communication.renderData.RDDateTimeDate
import presentation.communication.renderData.RDDayPlan
import presentation.communication.renderData.RDState

data class RDDaysPlannerState(
        val range: RDDateRange,
        val rangePlan: Map<RDDateTimeDate, RDDayPlan>?
): RDState()
