/*
 * Flattens timeline render state into a map whose keys match the property names, converting each
 * item with its own toMap.
 */
package org.welvitra.diary.core.presentation.screen.timelineItemList

import presentation.communication.renderData.toMap

fun RDTimelineItemListState.toMap(): Map<String, Any> {
    return mapOf(
        "timeline" to timeline.map { it.toMap() },
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged
    )
}
