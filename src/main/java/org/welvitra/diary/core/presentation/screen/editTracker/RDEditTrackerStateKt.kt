/*
 * Converts the view state into its render snapshot. It casts the persisted UI and data to tracker
 * types, serializes the data to a string, and copies the generic render flags onto the result.
 */
package org.welvitra.diary.core.presentation.screen.editTracker

import entity.entityData.TrackerData
import entity.support.ui.UITracker
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIDateScheduler
import presentation.communication.renderData.toRDUITracker
import serializable.toSerializable

fun EditTrackerViewState.toRD(): RDEditTrackerState {
    // openTracker takes its value from doneEditing, and a null persisted UI or data gives a null
    // field.
    return RDEditTrackerState(
            tracker = (initializedPersistedUI as UITracker?)?.toRDUITracker(),
            data = (initializedPersistedData as TrackerData?)?.toSerializable()?.stringify(),
            isNew = isNew,
            dataModifiedElsewhere = dataModifiedElsewhere,
            openTracker = doneEditing,
            reminders = this.reminders.map { it.toRDUIDateScheduler() }
    ).apply {
        // These base RDState fields are not constructor parameters, so they are assigned after
        // construction.
        this.renderContent = this@toRD.toRenderContent
        this.finished = this@toRD.finished
        this.progressIndicatorShown = this@toRD.progressIndicatorShown
        this.progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        this.showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }
}
