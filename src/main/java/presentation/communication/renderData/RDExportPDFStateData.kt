/*
 * Mirrors the export-PDF screen states as render-data values, with toRD mapping each core state to
 * its counterpart. Only the photo-download progress count and the error carry data across, and the
 * error is converted with its own toRD.
 */
package presentation.communication.renderData

import org.welvitra.diary.core.presentation.screen.exportPDF.ExportPDFViewState

sealed class RDExportPDFStateData {

    object SetUp: RDExportPDFStateData()
    object GettingData: RDExportPDFStateData()
    data class DownloadingPhotos(val finishedPhotosCount: Int): RDExportPDFStateData()
    object Processing: RDExportPDFStateData()
    object ProcessingDone: RDExportPDFStateData()
    data class Error(val error: RDThrowable): RDExportPDFStateData()
}

/**
 * The when is an expression with no else branch, so it must cover every State subtype, and adding
 * a state stops compilation until a branch is written here.
 */
fun ExportPDFViewState.State.toRD(): RDExportPDFStateData {
    return when(this) {
        ExportPDFViewState.State.SetUp -> RDExportPDFStateData.SetUp
        ExportPDFViewState.State.GettingData -> RDExportPDFStateData.GettingData
        is ExportPDFViewState.State.DownloadingPhotos -> RDExportPDFStateData.DownloadingPhotos(finishedPhotosCount = finishedCount)
        is ExportPDFViewState.State.Processing -> RDExportPDFStateData.Processing
        is ExportPDFViewState.State.ProcessingDone -> RDExportPDFStateData.ProcessingDone
        is ExportPDFViewState.State.Error -> RDExportPDFStateData.Error(this.error.toRD())
    }
}
