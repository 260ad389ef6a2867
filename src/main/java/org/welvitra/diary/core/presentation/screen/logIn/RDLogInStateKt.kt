/*
 * Converts a login view state into its render-data form.
 */
package org.welvitra.diary.core.presentation.screen.logIn

import presentation.communication.renderData.toRD

fun LogInViewState.toRD(): RDLogInState {
    // The five login fields go in through the constructor in declaration order, while the shared
    // RDState fields are assigned afterwards inside apply.
    return RDLogInState(canEnterLocalOnly, logInErrorMessage, notifyNetworkingError, logInDone, oauthInFlight).apply {
        renderContent = this@toRD.toRenderContent
        // The this@toRD label is needed because these names also exist on the new object, so a
        // bare `finished = finished` would assign the field to itself.
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }
}
