/*
 * Export-to-local states form a closed set, so a `when` over them can be exhaustive;
 * PreparingPhotos carries a photo count and Error carries the failure.
 */
package org.welvitra.diary.core.presentation.screen.settings

sealed class UIExportToLocalStatus {

    object GettingFile : UIExportToLocalStatus()
    data class PreparingPhotos(val photosCount: Int) : UIExportToLocalStatus()
    object Exporting : UIExportToLocalStatus()
    object Completed : UIExportToLocalStatus()
    data class Error(val error: Throwable) : UIExportToLocalStatus()

}
