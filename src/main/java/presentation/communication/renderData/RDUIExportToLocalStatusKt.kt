/*
 * Converts a UIExportToLocalStatus into its RDUIExportToLocalStatus counterpart case by case,
 * copying the photo count and converting the error through toRD.
 */
@file:JvmName("RDUIExportToLocalStatusKt")

package presentation.communication.renderData

import org.welvitra.diary.core.presentation.screen.settings.UIExportToLocalStatus

fun UIExportToLocalStatus.toRD(): RDUIExportToLocalStatus = when(this) {
    // The singular GettingFile maps to the plural GettingFiles; the when has no else branch, so
    // each UI case needs a mapping.
    UIExportToLocalStatus.GettingFile -> RDUIExportToLocalStatus.GettingFiles
    is UIExportToLocalStatus.PreparingPhotos -> RDUIExportToLocalStatus.PreparingPhotos(photosCount)
    UIExportToLocalStatus.Exporting -> RDUIExportToLocalStatus.Exporting
    UIExportToLocalStatus.Completed -> RDUIExportToLocalStatus.Completed
    is UIExportToLocalStatus.Error -> RDUIExportToLocalStatus.Error(error.toRD())
}
