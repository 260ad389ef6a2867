/*
 * Maps entries and integers to EntriesItemType objects: fromItem chooses a type for an Entry, and
 * fromInt restores the singleton from its integer value.
 */
package org.welvitra.diary.feature.adapter.entries

import org.welvitra.diary.android.adapter.ItemType
import org.welvitra.diary.android.adapter.ItemTypeProvider
import org.welvitra.diary.models.Entry
import org.welvitra.diary.utils.extensionFunction.isTaskOccurrence

class EntriesItemTypeProvider: ItemTypeProvider<Entry> {
    override fun fromInt(intValue: Int): ItemType {
        // An unknown int throws inside Type.fromInt before this when is reached.
        return when(EntriesItemType.Type.fromInt(intValue)) {
            EntriesItemType.Type.ENTRY_NORMAL -> EntriesItemType.EntryNormal
            EntriesItemType.Type.ENTRY_NO_DETAIL -> EntriesItemType.EntryNoDetail
            EntriesItemType.Type.ENTRY_NO_IMAGE -> EntriesItemType.EntryNoImage
            EntriesItemType.Type.ENTRY_NO_DETAIL_NO_IMAGE -> EntriesItemType.EntryNoDetailNoImage
            EntriesItemType.Type.ENTRY_TASK_OCCURRENCE -> EntriesItemType.EntryTodoSection
            EntriesItemType.Type.HEADER -> EntriesItemType.Header
        }
    }

    /**
     * Only two types come out of this method: EntryTodoSection for task occurrences and
     * EntryNormal for everything else. The no-detail, no-image and Header types are never produced
     * here.
     */
    override fun fromItem(item: Entry): ItemType {
        return if (item.isTaskOccurrence()) EntriesItemType.EntryTodoSection else  EntriesItemType.EntryNormal
    }
}
