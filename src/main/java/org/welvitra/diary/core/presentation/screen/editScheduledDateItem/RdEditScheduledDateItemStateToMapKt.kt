/*
 * Flattens the render state into a map keyed by string, with one entry per property. Each nested
 * render object, and each element of the media list, goes through its own toMap.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledDateItem

import presentation.communication.renderData.toMap

/**
 * Keys repeat the property names. A null nested value stays null rather than becoming an empty
 * map, and persistedData goes in as its already-stringified text.
 */
fun RDEditScheduledDateItemState.toMap(): Map<String, Any?> {
    return mapOf(
        "persistedData" to persistedData,
        "persistedUI" to persistedUI?.toMap(),
        "editingUI" to editingUI?.toMap(),
        "identifier" to identifier?.toMap(),
        "findValidDateDone" to findValidDateDone,
        "findValidDateResult" to findValidDateResult?.toMap(),
        "toResetEditingData" to toResetEditingData,
        "notifyExportedToGoogleCalendar" to notifyExportedToGoogleCalendar,
        "orderToSet" to orderToSet,
        "newParentCreated" to newParentCreated?.toMap(),
        "loading" to loading,
        "deleted" to deleted,
        "donePreparingDateScheduler" to donePreparingDateScheduler?.toMap(),
        "mediasFromDragDropToAdd" to mediasFromDragDropToAdd.map { it.toMap() },
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
    )
}
