/*
 * Converts the view state into its render data. The widget id is not carried over.
 */
package org.welvitra.diary.core.presentation.screen.configNoteWidget

import presentation.communication.renderData.toRD

fun ConfigNoteWidgetViewState.toRD(): RDConfigNoteWidgetState {
    return RDConfigNoteWidgetState(
            notesListViewId = this.notesListViewId.toRD(),
            notifyWidgetCreated = this.notifyWidgetCreated

    ).apply {
        // The base `RDState` fields are set after construction because the constructor takes only
        // the two screen fields. `renderContent` receives the state's `toRenderContent` value.
        this.renderContent = this@toRD.toRenderContent
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }
}
