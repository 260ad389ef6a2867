/*
 * Flattens RDCloudFileState into a string-keyed map whose keys equal its property names.
 */
package org.welvitra.diary.core.presentation.screen.cloudFile

import presentation.communication.renderData.toMap

/**
 * Nullable fields become null values, and the nested notification is converted by its own toMap
 * only when present.
 */
fun RDCloudFileState.toMap(): Map<String, Any?> = mapOf(
    "url" to url,
    "gotFileName" to gotFileName,
    "gotFileLength" to gotFileLength,
    "loadingFileInfo" to loadingFileInfo,
    "renderContent" to renderContent,
    "finished" to finished,
    "progressIndicatorShown" to progressIndicatorShown,
    "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
    "showInAppNotification" to showInAppNotification?.toMap()
)
