/*
 * Builds an RDExportPDFState from the view state by copying each field and converting the stage
 * through its own mapper.
 */
@file:JvmName("RDExportPDFStateKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.exportPDF.ExportPDFViewState

fun ExportPDFViewState.toRD(): RDExportPDFState {
    // The safe call keeps a null error null instead of converting it.
    return RDExportPDFState(
        state = state.toRD(),
        downloadPhotos = downloadPhotos,
        maxPageCountPerFile = maxPagePerFile,
        name = name,
        renderContent = renderContent,
        finished = finished,
        progressIndicatorShown = progressIndicatorShown,
        progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged,
        error = error?.toRD()
    )
}
