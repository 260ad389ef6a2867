/*
 * Three alternative inputs: View carries EntriesInfo, New carries NewEntryInfo, and Edit holds
 * only an entry id; isNew is true just for New.
 */
package org.welvitra.diary.screen.entriesCollection

import org.welvitra.diary.business.NewEntryInfo
import org.welvitra.diary.data.repository.EntriesInfo

sealed class EntriesCollectionInfo {
    class View(val entriesInfo: EntriesInfo): EntriesCollectionInfo()
    class New(val newEntryInfo: NewEntryInfo): EntriesCollectionInfo()
    class Edit(val entryId: String): EntriesCollectionInfo()

    fun isNew() = this is New
}
