/*
 * Render-data states of a PDF export. Only DownloadingPhotos and Error carry data: a photo count
 * and an RDThrowable.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDExportPDFStateData {
    data class DownloadingPhotos(val finishedPhotosCount: Int): RDExportPDFStateData()
    object ProcessingDone: RDExportPDFStateData()
    object SetUp: RDExportPDFStateData()
    data class Error(val error: RDThrowable): RDExportPDFStateData()
    object Processing: RDExportPDFStateData()
    object GettingData: RDExportPDFStateData()
}
