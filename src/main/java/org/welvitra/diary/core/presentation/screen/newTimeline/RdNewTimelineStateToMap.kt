/*
 * Converts a new-timeline render state into a string-keyed map, each key named after the property
 * it holds.
 */
package org.welvitra.diary.core.presentation.screen.newTimeline

import presentation.communication.renderData.toMap

fun RDNewTimelineState.toMap(): Map<String, Any?> {
    // A null scope or notification keeps its key with a null value, and the timeline becomes a
    // list of maps in the same order.
    return mapOf(
            "scope" to scope?.toMap(),
            "timeline" to timeline.map{ it.toMap() },
            "selecting" to selecting,
            "selected" to selected,
            "sortedAscending" to sortedAscending,
            "hasMore" to hasMore,
            "loaded" to loaded,
            "renderContent" to renderContent,
            "finished" to finished,
            "progressIndicatorShown" to progressIndicatorShown,
            "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
            "showInAppNotification" to showInAppNotification?.toMap()
    )
}
