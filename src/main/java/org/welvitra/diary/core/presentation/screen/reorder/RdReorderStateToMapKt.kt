/*
 * Flattens a reorder render snapshot into a string-keyed map, converting the model and every item
 * with their own toMap.
 */
package org.welvitra.diary.core.presentation.screen.reorder

import presentation.communication.renderData.toMap

fun RDReorderState.toMap(): Map<String, Any?> {
    // All seven keys are present every time. A missing notification gives the key a null value
    // rather than leaving it out.
    return mapOf("model" to model.toMap(), "items" to items.map { it.toMap() }, "renderContent" to renderContent, "finished" to finished, "progressIndicatorShown" to progressIndicatorShown, "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged, "showInAppNotification" to showInAppNotification?.toMap())
}
