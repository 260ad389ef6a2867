/*
 * Flattens the render state into a string-keyed map with one entry per field. The nested view,
 * content and notification are converted with their own toMap and stay null when absent. mapOf
 * keeps insertion order, so the entries follow the listed order.
 */
@file:JvmName("RdKeyPlannerItemManagerStateToMapKt")

package org.welvitra.diary.core.presentation.screen.keyPlannerItemManager

import presentation.communication.renderData.toMap

fun RDKeyPlannerItemManagerState.toMap(): Map<String, Any?> {
    return mapOf(
        Pair("view",view?.toMap()),
        Pair("textSearch",textSearch),
        Pair("limit",limit),
        Pair("content",content?.toMap()),
        Pair("renderContent",renderContent),
        Pair("finished",finished),
        Pair("progressIndicatorShown",progressIndicatorShown),
        Pair("progressIndicatorVisibilityChanged",progressIndicatorVisibilityChanged),
        Pair("showInAppNotification",showInAppNotification?.toMap()),
    )
}
