/*
 * Flattens an RDDashboardState into a string-keyed map with one key per field; panels and the
 * notification become nested maps, and null ones become null values.
 */
package org.welvitra.diary.core.presentation.screen.dashboard

import presentation.communication.renderData.toMap

fun RDDashboardState.toMap(): Map<String, Any?> {
    return mapOf(
        "panels" to panels?.map { it.toMap() },
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap(),
    )
}
