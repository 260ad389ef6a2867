/*
 * Flattens the organizer render state into a string-keyed map with one entry per field, named
 * after its property. The nested UI and notification are converted to maps in turn and stay null
 * when absent.
 */
@file:JvmName("RdEditOrganizerStateToMapKt")

package org.welvitra.diary.core.presentation.screen.editOrganizer

import presentation.communication.renderData.RDUIEntity
import presentation.communication.renderData.toMap

fun RDEditOrganizerState.toMap(): Map<String,Any?> {
    return mapOf(
            "ui" to (ui as RDUIEntity?)?.toMap(),
            "data" to data,
            "isNew" to isNew,
            "dataModifiedElsewhere" to dataModifiedElsewhere,
            "notFoundOrDeleted" to notFoundOrDeleted,
            "renderContent" to renderContent,
            "finished" to finished,
            "progressIndicatorShown" to progressIndicatorShown,
            "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
            "showInAppNotification" to showInAppNotification?.toMap()
    )
}
