/*
 * Flattens the render state into a map keyed by property names. Nested render data become nested
 * maps, and an absent notification or error gives a null value, not a missing key.
 */
@file:JvmName("RdOnDueTodosStateToMapKt")

package org.welvitra.diary.core.presentation.screen.onDueTodos

import presentation.communication.renderData.toMap

fun RDOnDueTodosState.toMap(): Map<String, Any?> = mapOf(
        "todoSections" to todoSections.toMap(),
        "notifyTodoSectionDone" to notifyTodoSectionDone?.toMap(),
        "notifyTodoSectionDismissed" to notifyTodoSectionDismissed?.toMap(),
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "error" to error?.toMap()
)
