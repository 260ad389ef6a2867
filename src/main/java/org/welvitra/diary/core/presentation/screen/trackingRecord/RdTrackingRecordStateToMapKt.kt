/*
 * Flattens tracking record render data into a string-keyed map, nesting record and notification as
 * maps of their own.
 */
package org.welvitra.diary.core.presentation.screen.trackingRecord

import presentation.communication.renderData.toMap

fun RDTrackingRecordState.toMap(): Map<String, Any?> {
    return mapOf(
        "record" to record?.toMap(),
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
    )
}
