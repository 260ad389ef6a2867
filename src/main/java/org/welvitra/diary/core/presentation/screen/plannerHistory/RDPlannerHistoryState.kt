/*
 * Immutable render-data snapshot of the planner history state, holding planner items and types
 * already converted to their render-data forms, with types null when no filter is set.
 */
package org.welvitra.diary.core.presentation.screen.plannerHistory

import presentation.communication.renderData.RDScheduledItemType
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIScheduledItem

data class RDPlannerHistoryState(
        val history: List<RDUIScheduledItem.Planner>,
        val isLoading: Boolean,
        val limit: Long,
        val types: List<RDScheduledItemType>?,
        val hasMore: Boolean
): RDState() {

}
