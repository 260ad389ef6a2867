/*
 * Flattens the render-data state into a map keyed by the property names, turning nested ui and
 * notification into maps, or null when absent.
 */
package org.welvitra.diary.core.presentation.screen.editCompletionAction

import presentation.communication.renderData.toMap

fun RDEditCompletionActionState.toMap(): Map<String, Any?> {
    return mapOf(
        "ui" to ui?.toMap(),
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
    )
}
