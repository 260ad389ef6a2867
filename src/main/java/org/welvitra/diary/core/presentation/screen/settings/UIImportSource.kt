/*
 * Pairs each import origin with a display name for the settings screen, and turns a foreign import
 * source into its matching UI entry.
 */
package org.welvitra.diary.core.presentation.screen.settings

import component.backupAndRestore.foreignImport.JourneyImportSource
import org.welvitra.diary.appcore.component.backupAndRestore.foreignImport.DayOneImportSource
import org.welvitra.diary.core.component.backupAndRestore.ForeignImportSource

sealed class UIImportSource(val name: String) {
    object Native : UIImportSource("LiveIt")
    object Journey : UIImportSource("Journey")
    object DayOne : UIImportSource("Day One")

    companion object {
        /**
         * Matches by equality against the two known foreign sources, so Native is never returned
         * here; any other ForeignImportSource throws IllegalArgumentException until a branch is
         * added.
         */
        fun fromForeignSource(source: ForeignImportSource): UIImportSource {
            return when (source) {
                DayOneImportSource -> DayOne
                JourneyImportSource -> Journey
                else -> throw IllegalArgumentException("fromForeignSource $source")
            }
        }
    }
}
