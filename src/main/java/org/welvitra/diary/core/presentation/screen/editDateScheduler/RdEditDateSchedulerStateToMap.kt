/*
 * Flattens an RDEditDateSchedulerState into a string-keyed map with one entry per state property.
 * The nested editingUI, scheduledDateItems and showInAppNotification are converted by their own
 * toMap, and the other values go in unchanged.
 */
package org.welvitra.diary.core.presentation.screen.editDateScheduler

import presentation.communication.renderData.RDUIEntity
import presentation.communication.renderData.toMap

fun RDEditDateSchedulerState.toMap(): Map<String, Any?> {
    return mapOf(
            "isNew" to isNew,
            "editingUI" to (editingUI as RDUIEntity?)?.toMap(),
            "persistedData" to persistedData,
            "scheduledDateItems" to scheduledDateItems?.toMap(),
            "notFoundOrDeleted" to notFoundOrDeleted,
            "loadingScheduledDateItem" to loadingScheduledDateItem,
            "dataModifiedElsewhere" to dataModifiedElsewhere,
            "renderContent" to renderContent,
            "finished" to finished,
            "progressIndicatorShown" to progressIndicatorShown,
            "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
            "showInAppNotification" to showInAppNotification?.toMap()
    )
}
