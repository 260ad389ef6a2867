/*
 * Flattens a file manager state into a string-keyed map; nested view, content, area, journey and
 * notification objects go through their own toMap, while other fields pass unchanged.
 */
package org.welvitra.diary.core.presentation.screen.fileManager

import presentation.communication.renderData.RDUIEntity
import presentation.communication.renderData.toMap

fun RDFileManagerState.toMap(): Map<String, Any?> {
    // A null view, content or notification is kept as a null entry, not dropped.
    return mapOf(
        "view" to view?.toMap(),
        "textSearch" to textSearch,
        "limit" to limit,
        "content" to content?.toMap(),
        "areas" to areas.map { it.toMap() },
        "journeys" to journeys.map { (it as RDUIEntity).toMap() },
        "loading" to loading,
        "hasMore" to hasMore,
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
    )
}
