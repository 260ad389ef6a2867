/*
 * Render data for the day planner screen. It holds a plan, its raw structure string, lists of
 * blocks and scheduled items, counts and view config on top of the shared RDState fields.
 */
package org.welvitra.diary.core.presentation.screen.dayPlanner

import presentation.communication.renderData.RDDayPlan
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDTodayPlannerViewConfig
import presentation.communication.renderData.RDUIDayBlock
import presentation.communication.renderData.RDUIScheduledItem

/**
 * As a data class, equals and copy cover only these constructor values, not the fields inherited
 * from RDState.
 */
data class RDDayPlannerState(
        val dayPlan: RDDayPlan?,
        val dayStructure: String?,
        val dayStructureChanged: Boolean,
        val toSuggestUpdateBlocks: List<RDUIDayBlock>?,
        val overdueItemCount: Int?,
        val unknownDateItems: List<RDUIScheduledItem>?,
        val backlogThisWeek: List<RDUIScheduledItem>?,
        val backlogThisMonth: List<RDUIScheduledItem>?,
        val todayViewConfig: RDTodayPlannerViewConfig?
): RDState()
