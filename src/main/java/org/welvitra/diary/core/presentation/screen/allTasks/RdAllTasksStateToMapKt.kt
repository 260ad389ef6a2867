/*
 * Flattens render data into a string-keyed map, with one entry per field, including inherited
 * ones.
 */
package org.welvitra.diary.core.presentation.screen.allTasks

import presentation.communication.renderData.toMap

fun RDAllTasksState.toMap(): Map<String, Any?> {
    val map = mutableMapOf<String, Any?>()
    map["placeHolding"] = placeHolding
    map["renderContent"] = renderContent
    map["finished"] = finished
    map["progressIndicatorShown"] = progressIndicatorShown
    map["progressIndicatorVisibilityChanged"] = progressIndicatorVisibilityChanged
    // The notification becomes a nested map, or null when absent.
    map["showInAppNotification"] = showInAppNotification?.toMap()
    return map
}
