/*
 * Creates view holders for the entry list by inflating one layout per EntriesItemType. The four
 * card types share EntryCardViewHolder with different layouts and receive the photo storage and
 * optional swatch stream. Task occurrences get EntryTodoSectionViewHolder, and headers get a
 * HeaderViewHolder built on a FrameLayout container.
 */
package org.welvitra.diary.feature.adapter.entries

import android.view.ViewGroup
import android.widget.FrameLayout

import com.gojuno.koptional.Optional

import io.reactivex.Observable

import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.BaseViewHolder
import org.welvitra.diary.android.adapter.HeaderViewHolder
import org.welvitra.diary.android.adapter.ItemType
import org.welvitra.diary.android.adapter.ViewHolderProvider
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.entity.Swatch
import org.welvitra.diary.models.Entry
import org.welvitra.diary.utils.extensionFunction.inflateView

/**
 * swatchUpdated defaults to null and is passed unchanged to every card and task holder.
 */
class EntryCardViewHolderProvider(val photoStorage: PhotoStorage, val swatchUpdated: Observable<Optional<Swatch>>? = null): ViewHolderProvider<Entry> {
    override fun fromItemType(itemType: ItemType, parent: ViewGroup): BaseViewHolder<Entry> {
        // itemType must be an EntriesItemType; any other ItemType throws ClassCastException.
        return when (itemType as EntriesItemType) {
            EntriesItemType.EntryNormal -> {
                val viewProperties = EntryCardViewHolder.viewProperties
                EntryCardViewHolder(parent.inflateView(R.layout.item_entry_card_full_constraint), photoStorage, swatchUpdated)
            }
            EntriesItemType.EntryNoDetail -> {
                val viewProperties = EntryCardViewHolder.viewProperties
                // EntryNoDetail inflates the full layout rather than the constraint layout used
                // for EntryNormal.
                EntryCardViewHolder(parent.inflateView(R.layout.item_entry_card_full), photoStorage, swatchUpdated)
            }
            EntriesItemType.EntryNoImage -> {
                val viewProperties = EntryCardViewHolder.viewProperties
                EntryCardViewHolder(parent.inflateView(R.layout.item_entry_card_no_image), photoStorage, swatchUpdated)
            }
            EntriesItemType.EntryNoDetailNoImage -> {
                val viewProperties = EntryCardViewHolder.viewProperties
                // Uses the same no-image layout as EntryNoImage, so both types produce identical
                // holders here.
                EntryCardViewHolder(parent.inflateView(R.layout.item_entry_card_no_image), photoStorage, swatchUpdated)
            }
            EntriesItemType.EntryTodoSection -> {
                val viewProperties = EntryTodoSectionViewHolder.viewProperties
                // Task occurrence holders receive no photo storage.
                EntryTodoSectionViewHolder(parent.inflateView(R.layout.item_entry_task_occurrence), swatchUpdated)
            }
            EntriesItemType.Header -> {
                // The header holder is cast to BaseViewHolder<Entry>, and the generic argument of
                // that cast is unchecked.
                HeaderViewHolder(parent.inflateView(R.layout.item_header_container) as FrameLayout) as BaseViewHolder<Entry>
            }
        }
    }


}
