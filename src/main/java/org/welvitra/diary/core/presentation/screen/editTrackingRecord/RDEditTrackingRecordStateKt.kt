/*
 * Converts EditTrackingRecordViewState into RDEditTrackingRecordState, which
 * EditTrackingRecordViewController.toMap then turns into a map. The base state's persisted UI and
 * data are cast to their tracking-record types and converted, and a null value stays null. The
 * base render flags are copied onto the new object afterwards.
 */
package org.welvitra.diary.core.presentation.screen.editTrackingRecord

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIJIFile
import presentation.communication.renderData.toRDUITrackingRecord
import serializable.toSerializable
import entity.support.ui.UITrackingRecord
import entity.entityData.TrackingRecordData

fun EditTrackingRecordViewState.toRD(): RDEditTrackingRecordState {
    return RDEditTrackingRecordState(
        isNew,
        (initializedPersistedUI as UITrackingRecord?)?.toRDUITrackingRecord(),
        (initializedPersistedData as TrackingRecordData?)?.toSerializable()?.stringify(),
        doneEditing,
        notifyAddedOrganizers?.map { it.toRD() },
        notFoundOrDeleted,
        filesFromDragDropToAdd.map { it.toRDUIJIFile() },
        dataModifiedElsewhere
    )
        .apply {
            // These flags live on RDState, outside the data class constructor, so they are set
            // after construction. this@toRD is needed because inside apply the plain names would
            // refer to the render-data object's own properties.
            renderContent = this@toRD.toRenderContent
            finished = this@toRD.finished
            progressIndicatorShown = this@toRD.progressIndicatorShown
            progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
            showInAppNotification = this@toRD.showInAppNotification?.toRD()
        }
}
