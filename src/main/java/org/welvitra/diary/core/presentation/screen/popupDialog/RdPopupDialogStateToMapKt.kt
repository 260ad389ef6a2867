/*
 * Flattens popup dialog render data into a string-keyed map whose keys match the property names.
 * When the state was built by toRD, "loading" and "progressIndicatorShown" hold the same value,
 * since both come from progressIndicatorShown.
 */
package org.welvitra.diary.core.presentation.screen.popupDialog

import presentation.communication.renderData.toMap

fun RDPopupDialogState.toMap(): Map<String, Any?> {
    return mapOf(
            "doneAddingToInbox" to doneAddingToInbox,
            "loading" to loading,
            "errorMessage" to errorMessage,
            "renderContent" to renderContent,
            "finished" to finished,
            "progressIndicatorShown" to progressIndicatorShown,
            "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
            "showInAppNotification" to showInAppNotification?.toMap()
    )
}
