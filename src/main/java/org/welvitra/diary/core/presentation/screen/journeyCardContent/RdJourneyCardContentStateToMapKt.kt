/*
 * Flattens the render-data state into a string-keyed map. Each list element becomes a nested map,
 * and the RDState flags sit alongside the lists.
 */
package org.welvitra.diary.core.presentation.screen.journeyCardContent

import presentation.communication.renderData.RDUIEntity
import presentation.communication.renderData.toMap

fun RDJourneyCardContentState.toMap(): Map<String, Any?> {
    // Upcoming items, tasks and goals go through the generic entity mapping
    return mapOf<String, Any?>(
        "upcoming" to upcoming.map { (it as RDUIEntity).toMap() },
        "tasks" to tasks.map { (it as RDUIEntity).toMap() },
        "goals" to goals.map { (it as RDUIEntity).toMap() },
        "habits" to habits.map { it.toMap() },
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
    )
}
