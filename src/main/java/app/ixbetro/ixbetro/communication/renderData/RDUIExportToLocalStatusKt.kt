/*
 * Maps each domain export status to its render-data counterpart, and converts the error payload
 * too.
 */
@file:JvmName("RDUIExportToLocalStatusKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.settings.UIExportToLocalStatus

/**
 * With no else branch, this when expression compiles only if it covers every UIExportToLocalStatus
 * case; payloads come from the smart-cast receiver.
 */
fun UIExportToLocalStatus.toRD(): RDUIExportToLocalStatus = when (this) {
    // The domain GettingFile object maps to the plural GettingFiles.
    UIExportToLocalStatus.GettingFile -> RDUIExportToLocalStatus.GettingFiles
    is UIExportToLocalStatus.PreparingPhotos -> RDUIExportToLocalStatus.PreparingPhotos(photosCount)
    UIExportToLocalStatus.Exporting -> RDUIExportToLocalStatus.Exporting
    UIExportToLocalStatus.Completed -> RDUIExportToLocalStatus.Completed
    is UIExportToLocalStatus.Error -> RDUIExportToLocalStatus.Error(error.toRD())
}
