/*
 * Flattens an edit-tracking-record state into a string-keyed map with one entry per property,
 * converting nested objects and each list element through their own toMap.
 */
package org.welvitra.diary.core.presentation.screen.editTrackingRecord

import presentation.communication.renderData.toMap

/**
 * Safe calls turn a null editingUI, notifyAddedOrganizers or showInAppNotification into a null
 * entry; persistedData and the flags go in unconverted.
 */
fun RDEditTrackingRecordState.toMap(): Map<String, Any?> = mapOf(
    "isNew" to isNew,
    "editingUI" to editingUI?.toMap(),
    "persistedData" to persistedData,
    "doneEditing" to doneEditing,
    "notifyAddedOrganizers" to notifyAddedOrganizers?.map { it.toMap() },
    "notFoundOrDeleted" to notFoundOrDeleted,
    "filesFromDragDropToAdd" to filesFromDragDropToAdd.map { it.toMap() },
    "dataModifiedElsewhere" to dataModifiedElsewhere,
    "renderContent" to renderContent,
    "finished" to finished,
    "progressIndicatorShown" to progressIndicatorShown,
    "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
    "showInAppNotification" to showInAppNotification?.toMap()
)
