/*
 * Flattens the render state into a string-keyed map, converting trackers and the notification
 * through their own toMap; a null notification stays null under its key.
 */
package org.welvitra.diary.core.presentation.screen.detailedTrackerList

import presentation.communication.renderData.toMap

fun RDDetailedTrackerListState.toMap(): Map<String, Any?> = mapOf(
    "trackers" to trackers.map { it.toMap() },
    "renderContent" to renderContent,
    "finished" to finished,
    "progressIndicatorShown" to progressIndicatorShown,
    "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
    "showInAppNotification" to showInAppNotification?.toMap()
)
