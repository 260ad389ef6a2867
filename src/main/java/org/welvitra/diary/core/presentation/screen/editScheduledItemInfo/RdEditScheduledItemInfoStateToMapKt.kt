/*
 * Flattens the render-data snapshot into a map keyed by property names; nested ui and notification
 * become maps themselves, or null when absent.
 */
@file:JvmName("RdEditScheduledItemInfoStateToMapKt")

package org.welvitra.diary.core.presentation.screen.editScheduledItemInfo

import presentation.communication.renderData.toMap

fun RDEditScheduledItemInfoState.toMap(): Map<String, Any?> {
    return mapOf(
        "data" to data,
        "ui" to ui?.toMap(),
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap(),
    )
}
