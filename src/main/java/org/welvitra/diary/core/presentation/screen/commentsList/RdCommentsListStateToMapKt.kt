/*
 * Flattens the comments-list render state into a string-keyed map. Each key matches the name of
 * the property it holds, and the fixed boolean is included.
 */
@file:JvmName("RdCommentsListStateToMapKt")

package org.welvitra.diary.core.presentation.screen.commentsList

import presentation.communication.renderData.toMap

fun RDCommentsListState.toMap(): Map<String, Any?> {
    // The error becomes a nested map, or null when there is no error.
    return mapOf(
            "nothing" to nothing,
            "renderContent" to renderContent,
            "finished" to finished,
            "progressIndicatorShown" to progressIndicatorShown,
            "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
            "error" to error?.toMap()
    )
}
