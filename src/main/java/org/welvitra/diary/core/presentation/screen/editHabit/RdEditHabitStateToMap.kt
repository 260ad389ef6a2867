/*
 * Turns the edit-habit render state into a map keyed by field name. Nested entities are converted
 * with their own toMap, inside lists and map values too, so the result holds plain maps and
 * collections. Flags and data pass through unchanged.
 */
package org.welvitra.diary.core.presentation.screen.editHabit

import presentation.communication.renderData.RDUIEntity
import presentation.communication.renderData.toMap

fun RDEditHabitState.toMap(): Map<String, Any?> = with(this) {
    // Every key is always present; a null habit, focusedMonth, subtaskSchedulers or
    // showInAppNotification yields a null value rather than a missing key. Anticipated-content and
    // subtask-scheduler elements are cast to RDUIEntity first, so a non-matching element throws
    // ClassCastException.
    return mapOf(
        "habit" to habit?.toMap(),
        "data" to data,
        "isNew" to isNew,
        "dataModifiedElsewhere" to dataModifiedElsewhere,
        "focusedMonth" to focusedMonth?.toMap(),
        "recordsOfFocusedMonth" to recordsOfFocusedMonth.mapValues { it.value.toMap() },
        "monthContent" to monthContent.map { it.toMap() },
        "monthAnticipatedContent" to monthAnticipatedContent.mapValues { it.value.map { (it as RDUIEntity).toMap() } },
        "schedulers" to schedulers.map { it.toMap() },
        "notFoundOrDeleted" to notFoundOrDeleted,
        "recordsForHeatmap" to recordsForHeatmap.mapValues { it.value.toMap() },
        "subtaskSchedulers" to subtaskSchedulers?.mapValues { it.value.map { (it as RDUIEntity).toMap() } },
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap(),
    )
}
