/*
 * Flattens the render data into a map keyed by field name. The nested id and notification are
 * converted to maps as well, and a null notification stays null.
 */
package org.welvitra.diary.core.presentation.screen.configNoteWidget

import presentation.communication.renderData.toMap

fun RDConfigNoteWidgetState.toMap(): Map<String, Any?> {
    return mapOf(
            "notesListViewId" to this.notesListViewId.toMap(),
            "notifyWidgetCreated" to this.notifyWidgetCreated,
            "renderContent" to this.renderContent,
            "finished" to this.finished,
            "progressIndicatorShown" to this.progressIndicatorShown,
            "progressIndicatorVisibilityChanged" to this.progressIndicatorVisibilityChanged,
            "showInAppNotification" to this.showInAppNotification?.toMap()
    )

}
