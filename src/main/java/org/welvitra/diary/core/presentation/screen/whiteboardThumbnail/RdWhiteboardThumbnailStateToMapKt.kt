/*
 * Flattens the render state into a string-keyed map with one entry per property. Each element and
 * any notification become nested maps, and a missing notification becomes a null value.
 */
package org.welvitra.diary.core.presentation.screen.whiteboardThumbnail

import presentation.communication.renderData.toMap

fun RDWhiteboardThumbnailState.toMap(): Map<String, Any?> =
    mapOf(
        "noteId" to noteId,
        "versionKey" to versionKey,
        "elements" to elements.map { it.toMap() },
        "loading" to loading,
        "loadError" to loadError,
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
    )
