/*
 * Flattens the render-data state into a string-keyed map whose keys match the property names,
 * converting nested values with their own toMap.
 */
package org.welvitra.diary.core.presentation.screen.recurringPlannerItemNotice

import presentation.communication.renderData.toMap

/**
 * Null subtasks and a null notification are stored as null under their keys rather than left out,
 * so all thirteen keys are always present. Empty lists stay empty lists.
 */
fun RDRecurringPlannerItemNoticeState.toMap(): Map<String, Any?> {
    return mapOf(
        "currentSubtask" to currentSubtask?.toMap(),
        "nextSubtask" to nextSubtask?.toMap(),
        "sectionPath" to sectionPath.map { it.toMap() },
        "linkedCollections" to linkedCollections.map { it.toMap() },
        "isLoading" to isLoading,
        "headerTitle" to headerTitle,
        "hasUpcomingInstance" to hasUpcomingInstance,
        "habitId" to habitId,
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap(),
    )
}
