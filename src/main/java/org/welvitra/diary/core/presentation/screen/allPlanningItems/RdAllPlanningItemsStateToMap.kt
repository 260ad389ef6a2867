/*
 * Turns the all-planning-items render state into a string-keyed map: each of the three item lists
 * is converted element by element through toMap, while the limit, paging, loading and progress
 * flags pass through unchanged.
 */
package org.welvitra.diary.core.presentation.screen.allPlanningItems

import presentation.communication.renderData.toMap

fun RDAllPlanningItemsState.toMap() = 
    mapOf(
        "upcoming" to upcoming.map { it.toMap() },
        "repeating" to repeating.map { it.toMap() },
        "finishedItems" to finishedItems.map { it.toMap() },
        "finishedLimit" to finishedLimit,
        "finishedHasMore" to finishedHasMore,
        "loading" to loading,
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to (progressIndicatorVisibilityChanged),
    )
