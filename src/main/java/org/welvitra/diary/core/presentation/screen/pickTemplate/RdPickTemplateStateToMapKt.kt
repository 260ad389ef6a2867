/*
 * Flattens render data into a map keyed by field name, one entry per field; the notification
 * becomes a nested map, or null when absent.
 */
package org.welvitra.diary.core.presentation.screen.pickTemplate

import presentation.communication.renderData.toMap

fun RDPickTemplateState.toMap(): Map<String, Any?> {
    return mapOf(
            "nothing" to this.nothing,
            "renderContent" to this.renderContent,
            "finished" to this.finished,
            "progressIndicatorShown" to this.progressIndicatorShown,
            "progressIndicatorVisibilityChanged" to this.progressIndicatorVisibilityChanged,
            "showInAppNotification" to this.showInAppNotification?.toMap(),
    )
}
