/*
 * Flattens the snapshot into a string-keyed map with one entry for each of its fields, including
 * those inherited from RDState. Nested view, content and notification are mapped by their own
 * toMap, and null ones stay null values.
 */
@file:JvmName("RdNoteManagerStateToMapKt")

package org.welvitra.diary.core.presentation.screen.noteManager

import presentation.communication.renderData.toMap

fun RDNoteManagerState.toMap(): Map<String, Any?> {
    return mapOf(
        "view" to view?.toMap(),
        "textSearch" to textSearch,
        "limit" to limit,
        "content" to content?.toMap(),
        "loading" to loading,
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
    )
}
