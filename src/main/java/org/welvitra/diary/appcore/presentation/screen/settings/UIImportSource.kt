/*
 * Gives each import source a display name for the settings screen's import status. Native has no
 * foreign counterpart. fromForeignSource converts only the two foreign sources it matches by
 * equality and throws IllegalArgumentException for anything else. Each new foreign source
 * therefore needs its own branch here.
 */
package org.welvitra.diary.appcore.presentation.screen.settings


import org.welvitra.diary.core.component.backupAndRestore.ForeignImportSource

sealed class UIImportSource(val name: String) {
    object Native: UIImportSource("Journal it!")
    object Journey: UIImportSource("Journey")
    object DayOne: UIImportSource("Day One")

    companion object {
        fun fromForeignSource(source: ForeignImportSource): UIImportSource {
            // Fully qualified: the nested DayOne/Journey objects shadow the foreign import sources
            return when (source) {
                org.welvitra.diary.appcore.component.backupAndRestore.foreignImport.DayOne -> DayOne
                org.welvitra.diary.appcore.component.backupAndRestore.foreignImport.Journey -> Journey
                else -> throw IllegalArgumentException("fromForeignSource $source")
            }
        }
    }
}
