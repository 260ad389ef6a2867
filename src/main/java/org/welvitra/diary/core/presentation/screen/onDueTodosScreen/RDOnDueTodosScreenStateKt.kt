/*
 * Copies the screen view state's shared render flags into a new RDOnDueTodosScreenState for
 * rendering.
 */
package org.welvitra.diary.core.presentation.screen.onDueTodosScreen

import presentation.communication.renderData.toRD

fun OnDueTodosScreenViewState.toRD(): RDOnDueTodosScreenState {
    // The nothing flag is always set to true, since the view state has no matching field.
    return RDOnDueTodosScreenState(true).also {
        rdState ->
        rdState.renderContent = this.renderContent
        rdState.finished = this.finished
        rdState.progressIndicatorShown = this.progressIndicatorShown
        rdState.progressIndicatorVisibilityChanged = this.progressIndicatorVisibilityChanged
        // A null error stays null; otherwise it is converted through its own toRD.
        rdState.error = this.error?.toRD()
    }
}
