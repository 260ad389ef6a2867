/*
 * Converts the view state into its render-data form. Each list element goes through its matching
 * converter, and the inherited RDState flags are then copied inside also.
 */
package org.welvitra.diary.core.presentation.screen.journeyCardContent

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIGoal
import presentation.communication.renderData.toRDUIHabit
import presentation.communication.renderData.toRDUIPlannerItem
import presentation.communication.renderData.toRDUITask

fun JourneyCardContentViewState.toRD(): RDJourneyCardContentState {
    return RDJourneyCardContentState(upcoming.map { it.toRDUIPlannerItem() }, tasks.map { it.toRDUITask() }, goals.map { it.toRDUIGoal() }, habits.map { it.toRDUIHabit() }).also {
        // The value comes from toRenderContent, not from a property of the same name.
        it.renderContent = toRenderContent
        it.finished = finished
        it.progressIndicatorShown = progressIndicatorShown
        it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
        // The safe call keeps a missing notification null instead of converting it.
        it.showInAppNotification = showInAppNotification?.toRD()
    }
}
