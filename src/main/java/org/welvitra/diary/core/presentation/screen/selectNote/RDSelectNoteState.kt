/*
 * Converts the select-note view state into its render-data form: a data class that holds the
 * search key plus the render fields it inherits from RDState.
 */
package org.welvitra.diary.core.presentation.screen.selectNote

import presentation.communication.renderData.RDState
import presentation.communication.renderData.toRD

data class RDSelectNoteState(
        val searchKey: String
): RDState() {
}

fun SelectNoteViewState.toRD(): RDSelectNoteState {
    val state = RDSelectNoteState(
            searchKey = searchKey,

    )
    // These fields are not constructor parameters, so they are set on the built state; a null
    // notification stays null.
    state.renderContent = toRenderContent
    state.finished = finished
    state.progressIndicatorShown = progressIndicatorShown
    state.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
    state.showInAppNotification = showInAppNotification?.toRD()
    return state
}
