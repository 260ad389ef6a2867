/*
 * Converts an RDDayPlanningState into a map whose keys are the property names. Nested objects and
 * list elements are converted through their own toMap extensions, while plain values such as
 * dayStructure and the boolean flags pass through as they are.
 */
package org.welvitra.diary.core.presentation.screen.dayPlanning

import presentation.communication.renderData.toMap

fun RDDayPlanningState.toMap(): Map<String, Any?> {
    // A null nested object or a null list stays null in the map and does not become an empty map
    // or list. Because mapOf keeps insertion order, the keys come out in the order written here.
    return mapOf(
        "dateHabitsViewId" to dateHabitsViewId,
        "dayPlan" to dayPlan?.toMap(),
        "container" to container?.toMap(),
        "dayStructure" to dayStructure,
        "dayStructureChanged" to dayStructureChanged,
        "toSuggestUpdateBlocks" to toSuggestUpdateBlocks?.map { it.toMap() },
        "pastUnfinishedHighPrioritySessions" to pastUnfinishedHighPrioritySessions?.map { it.toMap() },
        "unknownDateSessions" to unknownDateSessions?.map { it.toMap() },
        "autoDoneSessions" to autoDoneSessions?.map { it.toMap() },
        "backlogThisWeek" to backlogThisWeek?.map { it.toMap() },
        "backlogThisMonth" to backlogThisMonth?.map { it.toMap() },
        "minimizeTodayHabits" to minimizeTodayHabits,
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
    )
}
