package org.welvitra.diary.business.importAndBackup.foreignImport

/**
 * The entries of one foreign app's backup, read from its unpacked files.
 */
interface EntriesSource {
    val sourceName: String

    fun getEntriesData(): Iterable<ForeignEntry>

    /** Removes the unpacked files. */
    fun cleanUp()
}
