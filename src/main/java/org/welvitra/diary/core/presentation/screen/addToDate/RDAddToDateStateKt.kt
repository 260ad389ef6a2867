/*
 * Converts the view state into render data. Each content field goes through its own RD converter,
 * and then the base ViewState flags are copied onto the result.
 */
package org.welvitra.diary.core.presentation.screen.addToDate

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIHabitRecord
import presentation.communication.renderData.toRDUITracker

fun AddToDateViewState.toRD(): RDAddToDateState {
    val date = date.toRD()
    val habits = habits.map { it.toRDUIHabitRecord() }
    val trackers = trackers.map { it.toRDUITracker() }
    return RDAddToDateState(
        date,
        habits,
        trackers
    ).also {
        // The source here is toRenderContent, not a field of the same name.
        it.renderContent = toRenderContent
        it.finished = finished
        it.progressIndicatorShown = progressIndicatorShown
        it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
        // A null notification stays null, and any other value is converted.
        it.showInAppNotification = showInAppNotification?.toRD()
    }
}
