/*
 * Flattens an RDEditScheduledItemState into a string-keyed map whose keys repeat the property
 * names, for hand-off as plain data.
 */
@file:JvmName("RdEditScheduledItemStateToMapKt")

package org.welvitra.diary.core.presentation.screen.editScheduledItem

import presentation.communication.renderData.toMap

fun RDEditScheduledItemState.toMap(): Map<String, Any?> {
    // Nested render values go through their own toMap, while primitives and the media list pass
    // through unchanged; a null nested value still appears as a key mapped to null, and mapOf
    // keeps this insertion order.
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
        "mediasFromDragDropToAdd" to mediasFromDragDropToAdd,
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap(),
    )
}
