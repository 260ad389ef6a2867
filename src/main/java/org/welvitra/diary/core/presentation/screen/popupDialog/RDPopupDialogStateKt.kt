/*
 * Converts a popup dialog view state into its render-data form: the three constructor fields are
 * copied (loading comes from progressIndicatorShown), then the shared render properties are set on
 * the new object, and the in-app notification is converted with its own toRD.
 */
package org.welvitra.diary.core.presentation.screen.popupDialog

import presentation.communication.renderData.toRD

fun PopupDialogViewState.toRD() = RDPopupDialogState(
        doneAddingToInbox = doneAddingToInbox,
        loading = progressIndicatorShown,
        errorMessage = errorMessage
).apply {
    renderContent = toRenderContent
    finished = this@toRD.finished
    progressIndicatorShown = this@toRD.progressIndicatorShown
    progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
    // A missing notification stays null rather than being converted.
    showInAppNotification = this@toRD.showInAppNotification?.toRD()
}
