/*
 * Builds the render-data entry state from the view state by passing each domain value through its
 * own converter and serializing the persisted data to a string, then copies the base RDState
 * fields onto the result.
 */
package org.welvitra.diary.core.presentation.screen.entry

import entity.support.ui.UITimelineRecord
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIJIFile
import presentation.communication.renderData.toRDUITimelineRecordEntry
import serializable.toSerializable
import entity.entityData.TimelineRecordData

fun EntryViewState.toRD(): RDEntryState {
    // A persisted record that is not an Entry becomes null, and entryId is set only once the view
    // state is initialized, otherwise null.
    return RDEntryState(
        persistedUI = (initializedPersistedUI as? UITimelineRecord.Entry)?.toRDUITimelineRecordEntry(),
        data = (initializedPersistedData as TimelineRecordData?)?.toSerializable()?.stringify(),
        onEditing = onEditing,
        entryId = if (initialized) persistedUI.entityId else null,

        suggestDateAndPlaceFromPhotos = suggestDateAndPlaceFromMedia?.map { it.toRD() },
        filesFromDragDropToAdd = filesFromDragDropToAdd.map { it.toRDUIJIFile() },
        suggestedPlaceFromCurrentLocation = suggestedPlaceFromCurrentLocation?.toRD(),
        toResetEditingData = dataModifiedElsewhere
    ).also {
        // These RDState properties are not constructor parameters, so they are assigned after
        // construction.
        it.renderContent = toRenderContent
        it.finished = finished
        it.progressIndicatorShown = progressIndicatorShown
        it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
        it.showInAppNotification = showInAppNotification?.toRD()
    }
}
