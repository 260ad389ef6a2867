/*
 * Flattens an RDMapState into a string-keyed map: markers, search results and the notification
 * become nested maps, flags pass through unchanged, and a null notification stays a null entry.
 */
package org.welvitra.diary.core.presentation.screen.map

import presentation.communication.renderData.toMap

fun RDMapState.toMap(): Map<String, Any?> {
    return mapOf(
            "markers" to markers.map { it.toMap() },
            "searchResult" to searchResult.map { it.toMap() },
            "renderContent" to this.renderContent,
            "finished" to this.finished,
            "progressIndicatorShown" to this.progressIndicatorShown,
            "progressIndicatorVisibilityChanged" to this.progressIndicatorVisibilityChanged,
            "showInAppNotification" to this.showInAppNotification?.toMap()
    )
}
