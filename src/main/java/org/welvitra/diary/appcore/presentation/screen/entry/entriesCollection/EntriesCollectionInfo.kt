/*
 * Sealed set of ways the entries screen opens: view a query from a start id, create a new entry,
 * or edit one entry.
 */
package org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection

import org.welvitra.diary.appcore.component.NewItemInfo
import org.welvitra.diary.appcore.data.repository.base.QuerySpec

sealed class EntriesCollectionInfo {
    class View(val entriesInfo: QuerySpec, val startId: String) : EntriesCollectionInfo()
    class New(val newItemInfo: NewItemInfo) : EntriesCollectionInfo()
    class Edit(val entryId: String) : EntriesCollectionInfo()

    val isNew = this is New
}
