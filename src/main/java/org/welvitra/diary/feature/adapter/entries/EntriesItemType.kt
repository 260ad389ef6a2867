/*
 * Defines the entry list's view types as singleton objects whose intValue is the ordinal of a
 * matching Type constant, so integer view types can be mapped back to objects.
 */
package org.welvitra.diary.feature.adapter.entries

import org.welvitra.diary.android.adapter.ItemType

sealed class EntriesItemType(override val intValue: Int): ItemType {
    object EntryNormal: EntriesItemType(Type.ENTRY_NORMAL.ordinal)
    object EntryNoDetail: EntriesItemType(Type.ENTRY_NO_DETAIL.ordinal)
    object EntryNoImage: EntriesItemType(Type.ENTRY_NO_IMAGE.ordinal)
    object EntryNoDetailNoImage: EntriesItemType(Type.ENTRY_NO_DETAIL_NO_IMAGE.ordinal)
    object EntryTodoSection : EntriesItemType(Type.ENTRY_TASK_OCCURRENCE.ordinal)
    object Header: EntriesItemType(Type.HEADER.ordinal)

    /**
     * Every intValue comes from these ordinals, so reordering constants changes the integers used
     * for all types.
     */
    enum class Type {
        ENTRY_NORMAL,
        ENTRY_NO_DETAIL,
        ENTRY_NO_IMAGE,
        ENTRY_NO_DETAIL_NO_IMAGE,
        ENTRY_TASK_OCCURRENCE,
        HEADER;

        companion object {
            private val typeMap = values().associateBy(Type::ordinal)
            /**
             * Throws NullPointerException for any int outside 0..5, because the map holds only the
             * six ordinals.
             */
            fun fromInt(type: Int) = typeMap[type]!!
        }
    }
}
