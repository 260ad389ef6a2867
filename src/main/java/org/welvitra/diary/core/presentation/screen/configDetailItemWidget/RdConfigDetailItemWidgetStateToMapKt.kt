/*
 * Flattens the render-data state into a string-keyed map used by the view controller's toMap,
 * nesting the view id and the notification as maps of their own.
 */
@file:JvmName("RdConfigDetailItemWidgetStateToMapKt")

package org.welvitra.diary.core.presentation.screen.configDetailItemWidget

import presentation.communication.renderData.toMap

fun RDConfigDetailItemWidgetState.toMap(): Map<String, Any?> {
    // Every key is always present, so a missing notification gives a null value rather than an
    // absent key.
    return mapOf(
            "editLabelsViewId" to editLabelsViewId.toMap(),
            "notifyWidgetCreated" to notifyWidgetCreated,
            "renderContent" to renderContent,
            "finished" to finished,
            "progressIndicatorShown" to progressIndicatorShown,
            "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
            "showInAppNotification" to showInAppNotification?.toMap()
    )
}
