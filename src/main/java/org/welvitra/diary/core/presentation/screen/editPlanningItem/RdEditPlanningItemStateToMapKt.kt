/*
 * Flattens render data into a string-keyed map for the view layer. The planning item is nested as
 * its own map through the RDUIEntity toMap, or is null.
 */
package org.welvitra.diary.core.presentation.screen.editPlanningItem

import presentation.communication.renderData.RDUIEntity
import presentation.communication.renderData.toMap

fun RDEditPlanningItemState.toMap(): Map<String, Any?> = mapOf(
    "planningItem" to (planningItem as RDUIEntity?)?.toMap(),
    "data" to data,
    "notFoundOrDeleted" to notFoundOrDeleted,
    "renderContent" to renderContent,
    "finished" to finished,
    "progressIndicatorShown" to progressIndicatorShown,
    "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
)
