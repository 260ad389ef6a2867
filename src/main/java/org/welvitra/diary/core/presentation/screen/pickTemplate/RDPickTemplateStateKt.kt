/*
 * Builds render data from the view state: the flag is always true, the base fields are copied, and
 * a null notification stays null.
 */
package org.welvitra.diary.core.presentation.screen.pickTemplate

import presentation.communication.renderData.toRD

fun PickTemplateViewState.toRD() = RDPickTemplateState(
        nothing = true
).apply {
    renderContent = this@toRD.toRenderContent
    finished = this@toRD.finished
    progressIndicatorShown = this@toRD.progressIndicatorShown
    progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
    showInAppNotification = this@toRD.showInAppNotification?.toRD()
}
