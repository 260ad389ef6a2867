/*
 * Contract for an import source: it supplies entries, a name and cleanup.
 */
package org.welvitra.diary.core.component.backupAndRestore

interface EntriesSource {
    fun getEntriesData(): List<ForeignEntry>
    val sourceName: String
    fun cleanUp()
}
