/*
 * Creates the view holder for a row type, inflating the checkbox-and-title layout for occurrences
 * and the group title layout for headers.
 */
package org.welvitra.diary.feature.adapter.todoSection.dateView

import android.view.ViewGroup
import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.BaseViewHolder
import org.welvitra.diary.android.adapter.ItemType
import org.welvitra.diary.android.adapter.ViewHolderProvider
import org.welvitra.diary.utils.extensionFunction.inflateView

class DateViewViewHolderProvider: ViewHolderProvider<DateViewItem> {
    override fun fromItemType(itemType: ItemType, parent: ViewGroup): BaseViewHolder<DateViewItem> {
        // The cast expects every type passed in to be a DateViewItemType, so any other ItemType
        // throws ClassCastException here, and that lets the when cover both objects without an
        // else branch.
        @Suppress("NAME_SHADOWING") val itemType = itemType as DateViewItemType
        return when(itemType) {
            DateViewItemType.Occurrence -> OccurrenceViewHolder(parent.inflateView(R.layout.item_base_title_checkbox))
            DateViewItemType.GroupHeader -> GroupHeaderViewHolder(parent.inflateView(R.layout.items_group_title_frame_layout))
        }
    }
}
