/*
 * Flattens the render state into a map keyed by property name, converting nested objects with
 * their own toMap and keeping nulls.
 */
package org.welvitra.diary.core.presentation.screen.editUserAction

import presentation.communication.renderData.toMap

fun RDEditUserActionState.toMap(): Map<String, Any?> {
    return mapOf(
        "ui" to ui?.toMap(),
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap(),
    )
}
