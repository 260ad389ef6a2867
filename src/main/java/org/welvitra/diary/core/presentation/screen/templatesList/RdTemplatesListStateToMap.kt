/*
 * Flattens a templates-list render state into a string-keyed map for the presentation layer.
 */
package org.welvitra.diary.core.presentation.screen.templatesList

import presentation.communication.renderData.toMap

fun RDTemplatesListState.toMap(): Map<String, Any?> {
    // Nested values are converted with their own toMap; a null notification stays null instead of
    // becoming a map.
    return mapOf(
            "templates" to templates.map { it.toMap() },
            "entryIdToOpen" to entryIdToOpen,
            "renderContent" to renderContent,
            "finished" to finished,
            "progressIndicatorShown" to progressIndicatorShown,
            "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
            "showInAppNotification" to showInAppNotification?.toMap()
    )
}
