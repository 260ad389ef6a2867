/*
 * Names the import sources for the UI, each with a display name, and maps the backend foreign
 * import objects onto them; Native has no backend counterpart in this mapping.
 */
package org.welvitra.diary.appcore.presentation.screen.setting

import org.welvitra.diary.appcore.component.backupAndRestore.ForeignImportSource

sealed class UIImportSource(val name: String) {
    object Native : UIImportSource("Journal it!")
    object Journey : UIImportSource("Journey")
    object DayOne : UIImportSource("Day One")
    object Diaro : UIImportSource("Diaro")

    companion object {
        /**
         * Matches the source by equality against the three foreign import objects. Any other
         * source throws IllegalArgumentException naming it.
         */
        fun fromForeignSource(source: ForeignImportSource) : UIImportSource {
            return when(source) {
                org.welvitra.diary.appcore.component.backupAndRestore.foreignImport.DayOne -> UIImportSource.DayOne
                org.welvitra.diary.appcore.component.backupAndRestore.foreignImport.Journey -> UIImportSource.Journey
                org.welvitra.diary.appcore.component.backupAndRestore.foreignImport.Diaro -> UIImportSource.Diaro
                else -> throw IllegalArgumentException("fromForeignSource $source")
            }
        }
    }
}
