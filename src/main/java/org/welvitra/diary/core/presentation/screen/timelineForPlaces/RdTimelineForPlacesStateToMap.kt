/*
 * Flattens the render data into a string-keyed map whose keys match the property names.
 */
package org.welvitra.diary.core.presentation.screen.timelineForPlaces

import presentation.communication.renderData.toMap

fun RDTimelineForPlacesState.toMap(): Map<String, Any?> {
    // Nested values go through their own toMap. A missing notification still gets its key, with a
    // null value.
    return mapOf(
            "timeline" to this.timeline.map { it.toMap() } ,
            "renderContent" to this.renderContent ,
            "finished" to this.finished ,
            "progressIndicatorShown" to this.progressIndicatorShown ,
            "progressIndicatorVisibilityChanged" to this.progressIndicatorVisibilityChanged ,
            "showInAppNotification" to this.showInAppNotification?.toMap() ,
        )
}
