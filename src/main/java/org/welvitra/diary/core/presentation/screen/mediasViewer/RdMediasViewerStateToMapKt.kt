/*
 * Flattens the render state into a string-keyed map, nesting media and the notification via toMap;
 * a null list or notification stays null, so all eight keys are always present.
 */
package org.welvitra.diary.core.presentation.screen.mediasViewer

import presentation.communication.renderData.toMap

fun RDMediasViewerState.toMap(): Map<String, Any?> {
    return mapOf(
        "medias" to medias?.map { it.toMap() },
        "startAt" to startAt,
        "configsItems" to configsItems,
        "renderContent" to this.renderContent,
        "finished" to this.finished,
        "progressIndicatorShown" to this.progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to this.progressIndicatorVisibilityChanged,
        "showInAppNotification" to this.showInAppNotification?.toMap()
    )
}
