/*
 * Flattens the snapshot into a string-keyed map. The nested date, UI and notification values
 * become nested maps, or null when absent, and the remaining fields are passed through as they
 * are.
 */
package org.welvitra.diary.core.presentation.screen.editDayStructure

import presentation.communication.renderData.toMap

fun RDEditDayStructureState.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
            "dataInitialized" to dataInitialized,
            "date" to date?.toMap(),
            "ui" to ui?.toMap(),
            "data" to data,
            "renderContent" to renderContent,
            "finished" to finished,
            "progressIndicatorShown" to progressIndicatorShown,
            "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
            "showInAppNotification" to showInAppNotification?.toMap()
    )
}
