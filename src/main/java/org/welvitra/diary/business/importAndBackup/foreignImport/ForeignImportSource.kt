/*
 * Lists the supported foreign diary formats as singleton cases of a sealed class. Each case pairs
 * a display name with a factory for the EntriesSource that reads that format. Callers pick a case
 * and pass it a Context and the provider of extracted export files; the Diaro case ignores the
 * Context.
 */
package org.welvitra.diary.business.importAndBackup.foreignImport

import android.content.Context

sealed class ForeignImportSource(open val name: String) {
    abstract fun getEntriesSource(context: Context, jsonsAndPhotosProvider: EntriesJsonsAndPhotosAndXmlProvider): EntriesSource

    object DayOne: ForeignImportSource("Day One") {
        override fun getEntriesSource(context: Context, jsonsAndPhotosProvider: EntriesJsonsAndPhotosAndXmlProvider): EntriesSource {
            return DayOneEntriesSource(context, jsonsAndPhotosProvider)
        }
    }

    object Journey: ForeignImportSource("Journey") {
        override fun getEntriesSource(context: Context, jsonsAndPhotosProvider: EntriesJsonsAndPhotosAndXmlProvider): EntriesSource {
            return JourneyEntriesSource(context, jsonsAndPhotosProvider)
        }
    }

    object Diaro: ForeignImportSource("Diaro") {
        override fun getEntriesSource(context: Context, jsonsAndPhotosProvider: EntriesJsonsAndPhotosAndXmlProvider): EntriesSource {
            return DiaroEntriesSource(jsonsAndPhotosProvider)
        }
    }
}
