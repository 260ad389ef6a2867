/*
 * Flattens the create-tracker render state into a string-keyed map for the host, one key per
 * field, turning templates and the notification into nested maps.
 */
@file:JvmName("RdCreateNewTrackerStateToMapKt")

package org.welvitra.diary.core.presentation.screen.createNewTracker

import presentation.communication.renderData.toMap

fun RDCreateNewTrackerState.toMap(): Map<String, Any?> {
    return mapOf(
        "templates" to templates.map { it.toMap() },
        "data" to data, 
        "toLaunchEditForTracker" to toLaunchEditForTracker, 
        "renderContent" to renderContent, 
        "finished" to finished, 
        "progressIndicatorShown" to progressIndicatorShown, 
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged, 
        "showInAppNotification" to showInAppNotification?.toMap()
    )
}
