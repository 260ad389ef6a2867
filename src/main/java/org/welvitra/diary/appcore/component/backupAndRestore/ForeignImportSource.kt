/*
 * A named import source that builds an EntriesSource from the given provider.
 */
package org.welvitra.diary.appcore.component.backupAndRestore

interface ForeignImportSource {
    val name: String
    fun getEntriesSource(jsonsAndPhotosProvider: EntriesJsonsAndPhotosAndXmlProvider) : EntriesSource
}
