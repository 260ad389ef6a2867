/*
 * Maps rows to type objects and integer codes in both directions. fromItem tags a row when it is
 * stored, and fromInt turns a stored code back into the matching singleton object.
 */
package org.welvitra.diary.feature.adapter.todoSection.dateView

import org.welvitra.diary.android.adapter.ItemType
import org.welvitra.diary.android.adapter.ItemTypeProvider

class DateViewItemTypeProvider: ItemTypeProvider<DateViewItem> {
    override fun fromInt(intValue: Int): ItemType {
        // The enum lookup throws on an unknown code before this when is reached, so both branches
        // are enough without an else.
        return when(DateViewItemType.Type.fromInt(intValue)) {
            DateViewItemType.Type.OCCURRENCE -> DateViewItemType.Occurrence
            DateViewItemType.Type.GROUP_HEADER -> DateViewItemType.GroupHeader
        }
    }

    override fun fromItem(item: DateViewItem): ItemType {
        return when(item) {
            is DateViewItem.Occurrence -> DateViewItemType.Occurrence
            is DateViewItem.GroupHeader -> DateViewItemType.GroupHeader
        }
    }
}
