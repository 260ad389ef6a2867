/*
 * Builds the render-data state from the thumbnail view state. It copies the plain fields, converts
 * each element and keeps only the results that are whiteboard elements.
 */
package org.welvitra.diary.core.presentation.screen.whiteboardThumbnail

import presentation.communication.renderData.RDUIEmbedding
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIEmbedding

fun WhiteboardThumbnailViewState.toRD() =
    RDWhiteboardThumbnailState(
        noteId = noteId,
        versionKey = versionKey,
        elements = elements.mapNotNull { it.toRDUIEmbedding() as? RDUIEmbedding.WhiteboardElement },
        loading = loading,
        loadError = loadError
    ).apply {
        // The base RDState flags are copied after construction because they are not constructor
        // parameters.
        renderContent = this@toRD.toRenderContent
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        // With no notification set, the render state carries null here.
        showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }
