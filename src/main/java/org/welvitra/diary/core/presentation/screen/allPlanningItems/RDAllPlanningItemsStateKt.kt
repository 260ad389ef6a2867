/*
 * Builds the render snapshot from the view state. Each list element is mapped to its RD form and
 * the scalar fields are passed by position. The also block then copies the render and progress
 * flags onto the result.
 */
package org.welvitra.diary.core.presentation.screen.allPlanningItems

import presentation.communication.renderData.toRDUIDateSchedulerCalendarSessionInternal
import org.welvitra.diary.core.presentation.communication.renderData.toRDUIPlanningItem

fun AllPlanningItemsViewState.toRD() = RDAllPlanningItemsState(
    upcoming = upcoming.map { it.toRDUIPlanningItem() },
    repeating = repeating.map { it.toRDUIDateSchedulerCalendarSessionInternal() },
    finishedItems = finishedItems.map { it.toRDUIPlanningItem() },
    finishedLimit, finishedHasMore, loading
).also {
    it.renderContent = toRenderContent
    it.finished = finished
    it.progressIndicatorShown = progressIndicatorShown
    it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
}
