/*
 * Converts a date-habits render state into a string-keyed map, flattening each nested object and
 * list element through its own toMap.
 */
package org.welvitra.diary.core.presentation.screen.dateHabits

import presentation.communication.renderData.RDUIEntity
import presentation.communication.renderData.toMap

fun RDDateHabitsState.toMap(): Map<String, Any?> {
    // A null list, filter or notification stays null in the map rather than becoming empty, and an
    // element of scheduled or notScheduled that is not an RDUIEntity throws ClassCastException.
    return mapOf(
        "date" to date.toMap(),
        "loadAll" to loadAll,
        "scheduled" to scheduled?.map { (it as RDUIEntity).toMap() },
        "notScheduled" to notScheduled?.map { (it as RDUIEntity).toMap() },
        "scheduledHabitIds" to scheduledHabitIds,
        "initialScheduled" to initialScheduled?.map { it.toMap() },
        "filter" to filter?.toMap(),
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
    )
}
