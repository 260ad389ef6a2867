/*
 * Maps import sources to the display names shown in import status. Native has no
 * ForeignImportSource counterpart; the native-import mutators use it directly, and
 * fromForeignSource covers the foreign ones.
 */
package org.welvitra.diary.screen.settings

import org.welvitra.diary.business.importAndBackup.foreignImport.ForeignImportSource

sealed class UIImportSource(val name: String) {
    object Native: UIImportSource("Journal it!")
    object Journey: UIImportSource("Journey")
    object DayOne: UIImportSource("Day One")
    object Diaro: UIImportSource("Diaro")

    companion object {
        /**
         * The when has no else branch, so adding a ForeignImportSource value breaks compilation
         * until a mapping is added here.
         */
        fun fromForeignSource(source: ForeignImportSource): UIImportSource {
            return when (source) {
                ForeignImportSource.DayOne -> UIImportSource.DayOne
                ForeignImportSource.Journey -> UIImportSource.Journey
                ForeignImportSource.Diaro -> UIImportSource.Diaro
            }
        }
    }
}
