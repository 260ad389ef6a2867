/*
 * Maps each export-to-PDF view state onto its render-data counterpart for the UI layer, without
 * side effects. DownloadingPhotos carries finishedCount across, and Error converts its nested
 * error through that type's own toRD.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.core.presentation.screen.exportPDF.ExportPDFViewState

fun ExportPDFViewState.State.toRD(): RDExportPDFStateData {
    // The when is used as a value with no else branch, so it must list every State case and cannot
    // fall through.
    return when(this) {
        ExportPDFViewState.State.SetUp -> RDExportPDFStateData.SetUp
        ExportPDFViewState.State.GettingData -> RDExportPDFStateData.GettingData
        is ExportPDFViewState.State.DownloadingPhotos -> RDExportPDFStateData.DownloadingPhotos(finishedCount)
        is ExportPDFViewState.State.Processing -> RDExportPDFStateData.Processing
        is ExportPDFViewState.State.ProcessingDone -> RDExportPDFStateData.ProcessingDone
        is ExportPDFViewState.State.Error -> RDExportPDFStateData.Error(error.toRD())
    }
}
