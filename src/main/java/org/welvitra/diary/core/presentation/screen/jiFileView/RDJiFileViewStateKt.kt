/*
 * Builds an RDJiFileViewState from the view state, then sets its inherited render fields.
 */
package org.welvitra.diary.core.presentation.screen.jiFileView

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIJIFile

fun JiFileViewViewState.toRD(): RDJiFileViewState =
    RDJiFileViewState(
        loading = loading,
        ui = ui?.toRDUIJIFile()
    ).also {
        // The constructor takes only loading and ui, so the base-class fields are assigned
        // afterwards in also; renderContent comes from toRenderContent.
        it.renderContent = toRenderContent
        it.finished = finished
        it.progressIndicatorShown = progressIndicatorShown
        it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
        it.showInAppNotification = showInAppNotification?.toRD()
    }
