/*
 * Flattens the render state into a string-keyed map, turning the snapshot and notification into
 * nested maps; when either is null, its key maps to null.
 */
package org.welvitra.diary.core.presentation.screen.whiteboardSnapshot

import presentation.communication.renderData.toMap

fun RDWhiteboardSnapshotState.toMap(): Map<String, Any?> {
    return mapOf(
        "snapshot" to snapshot?.toMap(),
        "loading" to loading,
        "notFound" to notFound,
        "loadError" to loadError,
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap(),
    )
}
