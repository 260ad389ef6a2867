/*
 * Converts a MediaPickerViewState into an RDMediaPickerState. Its own fields are passed through
 * the constructor, and the inherited RDState fields are set afterwards in apply.
 */
package org.welvitra.diary.core.presentation.screen.mediaPicker

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIJIFile

fun MediaPickerViewState.toRD(): RDMediaPickerState {
    return RDMediaPickerState(
        recentMediasViewId = recentMediasViewId.toRD(),
        pickingRecentMedias = pickingRecentMedias,
        addedMedias = addedMedias.map { it.toRDUIJIFile() },
        mediasToAdd = mediasToAdd ?: emptyList(),
        notifyError = notifyError
    ).apply {
        renderContent = toRenderContent
        // this@toRD refers to the source view state, because inside apply a bare name resolves to
        // the new object's own field.
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }
}
