/*
 * Carries the edit screen's state in render-data form. The record UI is held as RDUITrackingRecord
 * and the persisted data as a serialized string. Organizers and dropped files are held as
 * render-data lists.
 */
package org.welvitra.diary.core.presentation.screen.editTrackingRecord

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIItem
import presentation.communication.renderData.RDUIJIFile
import presentation.communication.renderData.RDUITrackingRecord

data class RDEditTrackingRecordState(
    val isNew: Boolean,
    val editingUI: RDUITrackingRecord?,
    val persistedData: String?,
    val doneEditing: Boolean,
    val notifyAddedOrganizers: List<RDUIItem.Valid>?,
    val notFoundOrDeleted: Boolean,
    val filesFromDragDropToAdd: List<RDUIJIFile>,
    val dataModifiedElsewhere: Boolean,
): RDState()
