/*
 * Flattens an RDTodosOfTheDayState into a string-keyed map, turning the date, each occurrence, the
 * three notification payloads and the error into nested maps through their own toMap extensions.
 */
package org.welvitra.diary.core.presentation.screen.todosOfTheDay

import org.welvitra.diary.core.presentation.communication.renderData.toMap
import presentation.communication.renderData.toMap

/**
 * Nullable payloads stay null in the map instead of becoming empty maps; booleans and the entry id
 * are stored as they are.
 */
fun RDTodosOfTheDayState.toMap(): Map<String, Any?> {
    return mapOf(
        "date" to date.toMap(),
        "occurrences" to occurrences.map { it.toMap() },
        "startNewEntryWithId" to startNewEntryWithId,
        "notifySetReminderSuccess" to notifySetReminderSuccess?.toMap(),
        "notifyTodoSectionDone" to notifyTodoSectionDone?.toMap(),
        "notifyTodoSectionDismissed" to notifyTodoSectionDismissed?.toMap(),
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "error" to error?.toMap()
    )
}
