/*
 * Binds timeline entries through EntryViewHolderHelper, passing along photo storage and the
 * optional swatch stream. Each bind converts the item's UI entry to its row form and forwards
 * whether the item is selected.
 */
package org.welvitra.diary.feature.adapter.timeline

import android.view.View
import com.gojuno.koptional.Optional
import io.reactivex.Observable
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.Timeline

class EntryTimelineViewHolder(itemView: View,
                              val photoStorage: PhotoStorage,
                              swatchUpdated: Observable<Optional<Swatch>>? = null) : ViewHolder.Normal<Timeline.Entry>(itemView) {

    val helper = EntryViewHolderHelper<Timeline.Entry>(itemView, photoStorage, swatchUpdated, viewHolder = this)
    override fun bindItemData(item: AdapterItem.Item<Timeline.Entry>) {
        helper.bindData(item.itemData.uiEntry.toRowUIEntry(), item.selected)
    }
}
