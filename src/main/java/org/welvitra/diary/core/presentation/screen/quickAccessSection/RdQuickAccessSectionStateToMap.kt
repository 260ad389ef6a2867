/*
 * Flattens the render snapshot into a string-keyed map for the view layer. A null list gives a
 * null entry, and the inherited display flags are copied in unchanged.
 */
package org.welvitra.diary.core.presentation.screen.quickAccessSection

import presentation.communication.renderData.RDUIEntity
import presentation.communication.renderData.toMap

fun RDQuickAccessSectionState.toMap(): Map<String, Any?> {
    return mapOf(
        "organizer" to organizer.toMap(),
        "pinnedItems" to pinnedItems?.map { (it as RDUIEntity).toMap() },
        "attachments" to attachments?.map { it.toMap() },
        "notes" to notes?.map { (it as RDUIEntity).toMap() },
        "files" to files?.map { it.toMap() },
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
    )
}
