/*
 * Flattens the render snapshot into a map keyed by property name.
 */
package org.welvitra.diary.core.presentation.screen.entriesGroup

import presentation.communication.renderData.toMap

internal fun RDEntriesGroupState.toMap(): Map<String,Any?> {
    // There are always nine keys, even when values are null. filter and error become nested maps,
    // or null when they are absent.
    return mapOf<String, Any?>(
        "title" to title,
        "onSearchMode" to onSearchMode,
        "updateMode" to updateMode,
        "filter" to filter?.toMap(),
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "error" to error?.toMap()
    )
}
