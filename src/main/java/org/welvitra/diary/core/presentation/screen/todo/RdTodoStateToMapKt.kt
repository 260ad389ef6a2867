/*
 * Flattens RDTodoState into a map keyed by its property names, turning nested render data into
 * maps and passing primitives through unchanged.
 */
package org.welvitra.diary.core.presentation.screen.todo

import presentation.communication.renderData.toMap

fun RDTodoState.toMap(): Map<String, Any?> {
    // All eleven keys are always present; a null nested value stays null under its key instead of
    // being dropped.
    return mapOf(
        "selectedDate" to this.selectedDate?.toMap(),
        "todoSectionsSizeChanged" to this.todoSectionsSizeChanged,
        "photos" to this.photos.map { it.toMap() },
        "photosUpdated" to this.photosUpdated,
        "todoInfo" to this.todoInfo?.toMap(),
        "currentSectionEndDate" to this.currentSectionEndDate?.toMap(),
        "renderContent" to this.renderContent,
        "finished" to this.finished,
        "progressIndicatorShown" to this.progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to this.progressIndicatorVisibilityChanged,
        "error" to this.error?.toMap()
    )
}
