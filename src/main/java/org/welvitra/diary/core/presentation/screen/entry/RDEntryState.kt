/*
 * Render-data snapshot of the entry screen: the saved entry, its serialized data, edit mode, the
 * entry id, photo and location suggestions, dropped files and a flag to reset edits.
 */
package org.welvitra.diary.core.presentation.screen.entry

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDTimeAndPlaceFromPhoto
import presentation.communication.renderData.RDUIItem
import presentation.communication.renderData.RDUIJIFile
import presentation.communication.renderData.RDUITimelineRecord

/**
 * Of the two lists, only filesFromDragDropToAdd is non-null, though it may be empty.
 */
data class RDEntryState (
    val persistedUI: RDUITimelineRecord.Entry?,
    val data: String?,

    val onEditing: Boolean,

    val entryId: String?,

    val suggestDateAndPlaceFromPhotos: List<RDTimeAndPlaceFromPhoto>?,
    val filesFromDragDropToAdd: List<RDUIJIFile>,

    val suggestedPlaceFromCurrentLocation: RDUIItem.Valid?,


    val toResetEditingData: Boolean,
) : RDState()
