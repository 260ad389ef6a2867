/*
 * Flattens the screen render data into a string-keyed map, with one key per field and the error as
 * a nested map or null.
 */
package org.welvitra.diary.core.presentation.screen.onDueTodosScreen

import presentation.communication.renderData.toMap

fun RDOnDueTodosScreenState.toMap(): Map<String, Any?> = mapOf(
        "nothing" to nothing,
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "error" to error?.toMap()
)
