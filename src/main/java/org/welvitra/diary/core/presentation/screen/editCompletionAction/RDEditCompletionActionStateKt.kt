/*
 * Converts the mutable view state into an RDEditCompletionActionState snapshot, converting ui when
 * it is present and then copying the shared flags onto the result.
 */
package org.welvitra.diary.core.presentation.screen.editCompletionAction

import presentation.communication.renderData.toRD

fun EditCompletionActionViewState.toRD(): RDEditCompletionActionState {
    return  RDEditCompletionActionState(
        ui?.toRD()
    ).also {
        // The source property is toRenderContent, not renderContent.
        it.renderContent            = this.toRenderContent
        it.finished                 = this.finished
        it.progressIndicatorShown   = this.progressIndicatorShown
        it.progressIndicatorVisibilityChanged = this.progressIndicatorVisibilityChanged
        it.showInAppNotification    = this.showInAppNotification?.toRD()
    }
}
