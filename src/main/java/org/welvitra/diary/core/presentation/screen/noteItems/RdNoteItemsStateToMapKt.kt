/*
 * Flattens an RDNoteItemsState into a map with one key per property. List entries and the
 * notification are converted to maps as well.
 */
@file:JvmName("RdNoteItemsStateToMapKt")

package org.welvitra.diary.core.presentation.screen.noteItems

import presentation.communication.renderData.toMap

fun RDNoteItemsState.toMap(): Map<String, Any?> = mapOf(
        "onDue" to onDue.map { it.toMap() },
        "snoozed" to snoozed.map { it.toMap() },
        "finishedItems" to finishedItems.map { it.toMap() },
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
)
