/*
 * Flattens render data into a string-keyed map, converting the nested note, items and notification
 * with their own toMap.
 */
package org.welvitra.diary.core.presentation.screen.collectionItems

import presentation.communication.renderData.toMap

fun RDCollectionItemsState.toMap(): Map<String, Any?> {
    // A null note, item list or notification gives a null value, and its key is still present.
    return mapOf(
        "note" to note?.toMap(),
        "forArchived" to this.forArchived,
        "items" to items?.map { it.toMap() },
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap(),
    )
}
