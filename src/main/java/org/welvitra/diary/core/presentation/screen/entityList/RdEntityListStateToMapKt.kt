/*
 * Flattens the render state into a string-keyed map whose keys match the property names, including
 * the RDState fields.
 */
package org.welvitra.diary.core.presentation.screen.entityList

import presentation.communication.renderData.toMap

fun RDEntityListState.toMap(): Map<String, Any?> {
    // Entities and the notification are mapped recursively; a null notification or null
    // expandedSections stays a null value.
    return mapOf(
        "entitiesList" to entitiesList.map { it.toMap() },
        "loading" to loading,
        "searchKey" to searchKey,
        "limit" to limit,
        "hasMore" to hasMore,
        "expandedSections" to expandedSections,
        "configs" to configs,
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
    )
}
