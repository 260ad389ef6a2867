/*
 * Flattens the KPIs panel render state into a map keyed by property name, flattening nested values
 * with their own toMap.
 */
@file:JvmName("RdKPIsPanelStateToMapKt")

package org.welvitra.diary.core.presentation.screen.KPIsPanel

import presentation.communication.renderData.toMap

fun RDKPIsPanelState.toMap(): Map<String, Any?>{
    // A null nested value keeps its key with a null entry rather than being dropped.
    return mapOf(
            "snapshots" to this.snapshots?.map { it.toMap() },
            "uiConfigs" to this.uiConfigs?.toMap(),
            "renderContent" to this.renderContent,
            "finished" to this.finished,
            "progressIndicatorShown" to this.progressIndicatorShown,
            "progressIndicatorVisibilityChanged" to this.progressIndicatorVisibilityChanged,
            "showInAppNotification" to this.showInAppNotification?.toMap()
    )
}
