/*
 * Converts the mutable view state into render data, mapping each action with toRD and keeping null
 * lists null.
 */
package org.welvitra.diary.core.presentation.screen.commandCenter

import presentation.communication.renderData.toRD

fun CommandCenterViewState.toRD(): RDCommandCenterState {
    val result = RDCommandCenterState(
        history = history?.map { it.toRD() },
        suggestions = suggestions?.map { it.toRD() },
        includeArchived = includeArchived
    ).apply {
        // The constructor takes only screen-specific fields, so the shared RDState fields are
        // copied here; renderContent comes from toRenderContent.
        renderContent = this@toRD.toRenderContent
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }
    return result
}
