/*
 * Maps each UIExportToLocalStatus state onto its RDUIExportToLocalStatus counterpart, copying the
 * photo count and converting the error through its own toRD.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.core.presentation.screen.settings.UIExportToLocalStatus

fun UIExportToLocalStatus.toRD(): RDUIExportToLocalStatus {
    return when (this) {
        // The singular GettingFile state maps to the plural GettingFiles on the render-data side.
        UIExportToLocalStatus.GettingFile -> RDUIExportToLocalStatus.GettingFiles
        is UIExportToLocalStatus.PreparingPhotos -> RDUIExportToLocalStatus.PreparingPhotos(photosCount)
        UIExportToLocalStatus.Exporting -> RDUIExportToLocalStatus.Exporting
        UIExportToLocalStatus.Completed -> RDUIExportToLocalStatus.Completed
        is UIExportToLocalStatus.Error -> RDUIExportToLocalStatus.Error(error.toRD())
    }
}
