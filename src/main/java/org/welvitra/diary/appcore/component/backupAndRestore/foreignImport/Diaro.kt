/*
 * Registers the Diaro backup format as a foreign import source: it supplies the display name and
 * wraps the given provider in a DiaroEntriesSource that reads the entries.
 */
package org.welvitra.diary.appcore.component.backupAndRestore.foreignImport

import org.welvitra.diary.appcore.component.backupAndRestore.EntriesJsonsAndPhotosAndXmlProvider
import org.welvitra.diary.appcore.component.backupAndRestore.EntriesSource
import org.welvitra.diary.appcore.component.backupAndRestore.ForeignImportSource

object Diaro : ForeignImportSource {

    override val name: String
        get() = "Diaro"

    override fun getEntriesSource(jsonsAndPhotosProvider: EntriesJsonsAndPhotosAndXmlProvider): EntriesSource {
        return DiaroEntriesSource(jsonsAndPhotosProvider)
    }
}
