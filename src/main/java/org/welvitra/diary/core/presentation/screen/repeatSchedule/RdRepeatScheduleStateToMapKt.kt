/*
 * Flattens RDRepeatScheduleState into a string-keyed map with one entry per field, where the
 * nested ui and notification are mapped recursively and stay null when absent.
 */
package org.welvitra.diary.core.presentation.screen.repeatSchedule

import presentation.communication.renderData.toMap

fun RDRepeatScheduleState.toMap(): Map<String, Any?> {
    return mapOf(
            "ui" to ui?.toMap(),
            "renderContent" to renderContent,
            "finished" to finished,
            "progressIndicatorShown" to progressIndicatorShown,
            "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
            "showInAppNotification" to showInAppNotification?.toMap()
    )
}
