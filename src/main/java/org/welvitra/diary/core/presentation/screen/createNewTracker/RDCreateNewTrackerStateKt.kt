/*
 * Converts the mutable view state into its render-data snapshot, mapping each template to a render
 * tracker and each tracker data to a serialized string, then copying the base render flags.
 */
@file:JvmName("RDCreateNewTrackerStateKt")

package org.welvitra.diary.core.presentation.screen.createNewTracker

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUITracker
import serializable.toSerializable

fun CreateNewTrackerViewState.toRD(): RDCreateNewTrackerState {
    return RDCreateNewTrackerState(
        templates.map { it.toRDUITracker() },
        data.map { it.toSerializable().stringify() },
        toLaunchEditForTracker
    ).also {
        it.renderContent = toRenderContent
        it.finished = finished
        it.progressIndicatorShown = progressIndicatorShown
        it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
        // A null notification stays null.
        it.showInAppNotification = showInAppNotification?.toRD()
    }
}
