/*
 * Flattens the rescheduling render state into a string-keyed map for transfer.
 */
package org.welvitra.diary.core.presentation.screen.rescheduleCalendarSessions

import presentation.communication.renderData.toMap

fun RDRescheduleCalendarSessionsState.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>(
        "dateMap" to this@toMap.dateMap
            ?.mapKeys { (date, _) -> date.toMap() }
            ?.mapValues { (_, blocks) -> blocks.map { block -> block.toMap() } },
        "renderContent" to this@toMap.renderContent,
        "finished" to this@toMap.finished,
        "progressIndicatorShown" to this@toMap.progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to this@toMap.progressIndicatorVisibilityChanged,
        "showInAppNotification" to this@toMap.showInAppNotification?.toMap()
    )
}
