/*
 * Render data for the upcoming key planner items screen. Items and filter default to null, while
 * includeBacklog, range and priority have no defaults and must be passed, though range and
 * priority may be null.
 */
package org.welvitra.diary.core.presentation.screen.upcomingKeyPlannerItems

import presentation.communication.renderData.RDDateRange
import presentation.communication.renderData.RDOrganizerFilter
import presentation.communication.renderData.RDPriority
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIScheduledItem

data class RDUpcomingKeyPlannerItemsState (
    val keyPlannerItems: List<RDUIScheduledItem.Planner>? = null,
    val filter: RDOrganizerFilter? = null,
    val includeBacklog: Boolean,
    val range: RDDateRange?,
    val priority: List<RDPriority>?
) : RDState()
