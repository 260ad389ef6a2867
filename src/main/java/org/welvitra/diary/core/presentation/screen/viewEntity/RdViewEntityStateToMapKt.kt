/*
 * Flattens an RDViewEntityState into a map keyed by field name, converting the nested UI and
 * notification with their own toMap.
 */
package org.welvitra.diary.core.presentation.screen.viewEntity

import presentation.communication.renderData.toMap

fun RDViewEntityState.toMap(): Map<String, Any?> {
    // A null ui or notification still produces its key, with a null value, so every key is always
    // present.
    return mapOf(
        "loading" to loading,
        "ui" to ui?.toMap(),
        "data" to data,
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
    )
}
