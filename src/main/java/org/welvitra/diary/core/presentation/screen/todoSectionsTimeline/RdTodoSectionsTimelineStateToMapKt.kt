/*
 * Flattens the timeline render state into a string-keyed map whose keys match the property names,
 * with each row and entity nested as its own map.
 */
package org.welvitra.diary.core.presentation.screen.todoSectionsTimeline

import presentation.communication.renderData.toMap

/**
 * All nine keys are always present, and an absent entity or error is stored as a null value.
 */
fun RDTodoSectionsTimelineState.toMap(): Map<String, Any?> = mapOf(
    "items" to items.map { it.toMap() },
    "withDecorators" to withDecorators,
    "notifyTodoSectionDone" to notifyTodoSectionDone?.toMap(),
    "notifyTodoSectionDismissed" to notifyTodoSectionDismissed?.toMap(),
    "renderContent" to renderContent,
    "finished" to finished,
    "progressIndicatorShown" to progressIndicatorShown,
    "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
    "error" to error?.toMap()
)
