/*
 * Holds a flat snapshot of the edit-scheduled-item screen for rendering, built only from
 * render-data values, with nullable fields where data may be absent. It extends RDState, whose
 * shared properties the conversion in RDEditScheduledItemStateKt fills after construction.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledItem

import presentation.communication.renderData.RDDateTimeDate
import presentation.communication.renderData.RDItem
import presentation.communication.renderData.RDScheduledItemIdentifier
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIItem
import presentation.communication.renderData.RDUIScheduledItem

/**
 * persistedData is kept as serialized text rather than an object.
 */
data class RDEditScheduledItemState(
    val persistedData: String?,
    val persistedUI: RDUIScheduledItem?,
    val editingUI: RDUIScheduledItem?,
    val identifier: RDScheduledItemIdentifier?,
    val findValidDateDone: Boolean,
    val findValidDateResult: RDDateTimeDate?,
    val toResetEditingData: Boolean,
    val notifyExportedToGoogleCalendar: Boolean,
    val orderToSet: Double?,
    val newParentCreated: RDItem?,
    val loading: Boolean,
    val deleted: Boolean,
    val donePreparingDateScheduler: RDUIItem.Valid?,
    val mediasFromDragDropToAdd: List<String>,
) : RDState()
