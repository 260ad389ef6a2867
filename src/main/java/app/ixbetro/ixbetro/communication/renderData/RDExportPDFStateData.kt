/*
 * Models the export stages as a closed set. Only DownloadingPhotos and Writing carry a progress
 * number, and each stage passes its own name as className.
 */
package app.ixbetro.ixbetro.communication.renderData

sealed class RDExportPDFStateData(val className: String) {
    object SetUp: RDExportPDFStateData("SetUp")
    object GettingData: RDExportPDFStateData("GettingData")
    data class DownloadingPhotos(val finishedPhotosCount: Int): RDExportPDFStateData("DownloadingPhotos")
    data class Writing(val percentDone: Int): RDExportPDFStateData("Writing")
    object Done: RDExportPDFStateData("Done")
}
