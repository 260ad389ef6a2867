/*
 * Flattens an RDEditTodoState into a string-keyed map. It has one entry per constructor field plus
 * the inherited render flags. Nested render objects become maps recursively, and null values are
 * kept as null.
 */
package org.welvitra.diary.core.presentation.screen.editTodo

import presentation.communication.renderData.toMap

/**
 * Keys mirror property names. A new field is left out until an entry is added here, and mapOf
 * keeps this insertion order.
 */
fun RDEditTodoState.toMap(): Map<String, Any?> {
    return mapOf(
        "isNew" to isNew,
        "isToWrite" to isToWrite,
        "params" to params.toMap(),
        "dueTimeMessage" to dueTimeMessage,
        "toAdvanceMode" to toAdvanceMode,
        "photos" to photos.map { it.toMap() },
        "photosUpdated" to photosUpdated,
        "place" to place,
        "notifyStartTimeIsNeeded" to notifyStartTimeIsNeeded,
        "notifyNewItemDone" to notifyNewItemDone,
        "canRepeatDaily" to canRepeatDaily,
        "canRepeatWeekly" to canRepeatWeekly,
        "canRepeatMonthly" to canRepeatMonthly,
        "template" to template?.toMap(),
        "id" to id,
        "currentSectionEndDate" to currentSectionEndDate?.toMap(),
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "error" to error?.toMap()
    )
}
