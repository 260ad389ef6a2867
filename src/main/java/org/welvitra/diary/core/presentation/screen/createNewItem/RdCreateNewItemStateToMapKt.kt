/*
 * Flattens the render state into a string-keyed map, and nested values are turned into maps by
 * their own toMap.
 */
@file:JvmName("RdCreateNewItemStateToMapKt")

package org.welvitra.diary.core.presentation.screen.createNewItem

import presentation.communication.renderData.toMap

fun RDCreateNewItemState.toMap(): Map<String, Any?> {
    // All eight keys are always present, and a null nested value stays null rather than being left
    // out.
    return mapOf(
        "plannerLine" to plannerLine?.toMap(),
        "toRenderPlannerLine" to toRenderPlannerLine,
        "toSetDefaultTimeOfDay" to toSetDefaultTimeOfDay?.toMap(),
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
    )
}
