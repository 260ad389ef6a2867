/*
 * Converts a CloudFileViewState into RDCloudFileState render data. Screen fields go through the
 * constructor, and shared render flags are copied afterwards.
 */
package org.welvitra.diary.core.presentation.screen.cloudFile

import presentation.communication.renderData.toRD

fun CloudFileViewState.toRD(): RDCloudFileState {
    return RDCloudFileState(fileUrl, gotFileName, gotFileLength, loadingFileInfo).apply {
        renderContent = this@toRD.toRenderContent
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        // A null notification stays null; otherwise it is converted by its own toRD.
        showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }
}
