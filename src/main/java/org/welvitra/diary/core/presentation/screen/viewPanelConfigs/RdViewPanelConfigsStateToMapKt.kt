/*
 * Flattens the render data into a string-keyed map with one entry per field, turning nested ui and
 * notification data into maps, or null when absent.
 */
package org.welvitra.diary.core.presentation.screen.viewPanelConfigs

import presentation.communication.renderData.toMap

fun RDViewPanelConfigsState.toMap(): Map<String, Any?> {
    return mapOf(
            "ui" to ui?.toMap(),
            "renderContent" to renderContent,
            "finished" to finished,
            "progressIndicatorShown" to progressIndicatorShown,
            "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
            "showInAppNotification" to showInAppNotification?.toMap(),
            
    )
}
