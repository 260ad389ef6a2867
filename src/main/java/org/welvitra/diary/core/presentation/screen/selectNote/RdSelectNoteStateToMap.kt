/*
 * Flattens a select-note render state into a map keyed by property name; the notification is
 * mapped too, or left null when absent.
 */
package org.welvitra.diary.core.presentation.screen.selectNote

import presentation.communication.renderData.toMap

fun RDSelectNoteState.toMap(): Map<String, Any?> {
    return mapOf(
            "searchKey" to searchKey,
            "renderContent" to renderContent,
            "finished" to finished,
            "progressIndicatorShown" to progressIndicatorShown,
            "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
            "showInAppNotification" to showInAppNotification?.toMap()
    )
}
