/*
 * Holds one immutable render-data snapshot of the edit scheduled date item screen, extending
 * RDState. It pairs persisted and editing calendar sessions with valid-date lookup results,
 * boolean flags and media to add from drag and drop.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledDateItem

import presentation.communication.renderData.RDDateTimeDate
import presentation.communication.renderData.RDItem
import org.welvitra.diary.core.presentation.communication.renderData.RDScheduledDateItemIdentifier
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIItem
import org.welvitra.diary.core.presentation.communication.renderData.RDUIScheduledDateItem

/**
 * No parameter has a default, so every field must be passed when building a state; a data class
 * changes through copy, which keeps the fields not named.
 */
data class RDEditScheduledDateItemState(
    val persistedData: String?,
    val persistedUI: RDUIScheduledDateItem.CalendarSession?,
    val editingUI: RDUIScheduledDateItem.CalendarSession?,
    val identifier: RDScheduledDateItemIdentifier?,
    val findValidDateDone: Boolean,
    val findValidDateResult: RDDateTimeDate?,
    val toResetEditingData: Boolean,
    val notifyExportedToGoogleCalendar: Boolean,
    val orderToSet: Double?,
    val newParentCreated: RDItem?,
    val loading: Boolean,
    val deleted: Boolean,
    val donePreparingDateScheduler: RDUIItem.Valid?,
    val mediasFromDragDropToAdd: List<RDItem>,
    ): RDState()
