/*
 * Flattens RDMediaPickerState into a map keyed by field name. The view id, each added file and any
 * notification go through their own toMap, and the other values go in as they are.
 */
package org.welvitra.diary.core.presentation.screen.mediaPicker

import presentation.communication.renderData.toMap

fun RDMediaPickerState.toMap(): Map<String, Any?> {
    return mapOf(
        "recentMediasViewId" to recentMediasViewId.toMap(),
        "pickingRecentMedias" to pickingRecentMedias,
        "addedMedias" to addedMedias.map { it.toMap() },
        "mediasToAdd" to mediasToAdd,
        "notifyError" to notifyError,
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
    )
}
