/*
 * Registers an import source by name and creates a JourneyEntriesSource around the provider it is
 * given.
 */
package org.welvitra.diary.appcore.component.backupAndRestore.foreignImport

import org.welvitra.diary.core.component.backupAndRestore.EntriesJsonsAndPhotosAndXmlProvider
import org.welvitra.diary.core.component.backupAndRestore.EntriesSource
import org.welvitra.diary.core.component.backupAndRestore.ForeignImportSource

object Journey : ForeignImportSource {
    override val name: String = "Journey"

    /**
     * Each call builds a new source, which later cleans up that provider.
     */
    override fun getEntriesSource(jsonsAndPhotosProvider: EntriesJsonsAndPhotosAndXmlProvider): EntriesSource {
        return JourneyEntriesSource(jsonsAndPhotosProvider)
    }
}
