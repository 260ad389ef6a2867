package org.welvitra.diary.feature.adapter.entries

import android.view.ViewGroup
import android.widget.FrameLayout
import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.BaseViewHolder
import org.welvitra.diary.android.adapter.HeaderViewHolder
import org.welvitra.diary.android.adapter.ItemType
import org.welvitra.diary.android.adapter.ViewHolderProvider
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.models.Entry
import org.welvitra.diary.utils.extensionFunction.inflateView

/**
 * photoStorage is passed only to the EntryNormalViewHolder instances.
 */
class EntryNormalViewHolderProvider(val photoStorage: PhotoStorage) : ViewHolderProvider<Entry> {
    override fun fromItemType(itemType: ItemType, parent: ViewGroup): BaseViewHolder<Entry> {
        // Any ItemType that is not an EntriesItemType throws ClassCastException here.
        itemType as EntriesItemType
        val holder:BaseViewHolder<Entry> = when (itemType) {
            is EntriesItemType.EntryNormal -> EntryNormalViewHolder(parent.inflateView(R.layout.item_entry_normal_full), photoStorage)
            is EntriesItemType.EntryNoDetail -> EntryNormalViewHolder(parent.inflateView(R.layout.item_entry_normal_no_detail), photoStorage)
            is EntriesItemType.EntryNoImage -> EntryNormalViewHolder(parent.inflateView(R.layout.item_entry_normal_no_image), photoStorage)
            is EntriesItemType.EntryNoDetailNoImage-> EntryNormalViewHolder(parent.inflateView(R.layout.item_entry_normal_no_image_no_detail), photoStorage)
            is EntriesItemType.EntryTodoSection -> EntryTodoSectionViewHolder(parent.inflateView(R.layout.item_entry_task_occurrence))
            is EntriesItemType.Header -> HeaderViewHolder(parent.inflateView(R.layout.item_header_container) as FrameLayout) as BaseViewHolder<Entry>
        }
        // The header holder goes through an unchecked cast to BaseViewHolder<Entry>.
        return holder
    }
}
