/*
 * Builds the reminders list render-data state from the view state, with its own flag always set to
 * true and the shared render fields copied across.
 */
package org.welvitra.diary.core.presentation.screen.remindersList

import presentation.communication.renderData.toRD

fun RemindersListViewState.toRD(): RDRemindersListState {
    return RDRemindersListState(
            nothing = true
    ).also {
        it.renderContent = renderContent
        it.finished = finished
        it.progressIndicatorShown = progressIndicatorShown
        // A missing error stays null; otherwise it is converted with its own toRD.
        it.error = error?.toRD()
        it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
    }
}
