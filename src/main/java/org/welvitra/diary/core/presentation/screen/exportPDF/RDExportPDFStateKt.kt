/*
 * Converts an ExportPDFViewState into its RDExportPDFState render form, converting nested values
 * with their own toRD and copying the plain flags unchanged.
 */
package org.welvitra.diary.core.presentation.screen.exportPDF

import presentation.communication.renderData.toRD

fun ExportPDFViewState.toRD(): RDExportPDFState {
    val state = RDExportPDFState(
        options = this.options.toRD(),
        state = this.state.toRD(),
        startExporting = this.startExporting,
        documents = this.documents.map { it.toRD() },
        fontFile = this.fontFile?.toRD()
    )
    // These properties are set on the built state after construction, not passed to the
    // constructor, and renderContent takes its value from the view state's toRenderContent.
    state.renderContent = this.toRenderContent
    state.finished = this.finished
    state.progressIndicatorShown = this.progressIndicatorShown
    state.progressIndicatorVisibilityChanged = this.progressIndicatorVisibilityChanged
    state.showInAppNotification = this.showInAppNotification?.toRD()
    return state
}
