/*
 * Converts the view-layer export stage into its RDExportPDFStateData counterpart one to one,
 * copying finishedCount or percentage where a stage carries progress.
 */
@file:JvmName("RDExportPDFStateDataKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.exportPDF.ExportPDFViewState

fun ExportPDFViewState.State.toRD(): RDExportPDFStateData {
    // With no else branch, a new view stage must be mapped here before this compiles.
    return when (this) {
        ExportPDFViewState.State.SetUp -> RDExportPDFStateData.SetUp
        ExportPDFViewState.State.GettingData -> RDExportPDFStateData.GettingData
        is ExportPDFViewState.State.DownloadingPhotos -> RDExportPDFStateData.DownloadingPhotos(finishedCount)
        is ExportPDFViewState.State.Writing -> RDExportPDFStateData.Writing(percentage)
        ExportPDFViewState.State.Done -> RDExportPDFStateData.Done
    }
}
