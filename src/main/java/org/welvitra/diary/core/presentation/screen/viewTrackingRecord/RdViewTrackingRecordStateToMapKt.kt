/*
 * Flattens the tracking record render state into a string-keyed map, one entry per field, with
 * nested values flattened through their own toMap.
 */
package org.welvitra.diary.core.presentation.screen.viewTrackingRecord

import presentation.communication.renderData.toMap

fun RDViewTrackingRecordState.toMap(): Map<String, Any?>{
    return mapOf(
        "record" to record?.toMap(),
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()

    )
}
