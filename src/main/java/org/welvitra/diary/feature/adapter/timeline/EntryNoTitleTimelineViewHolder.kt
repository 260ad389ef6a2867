/*
 * Shows a timeline entry that has no title. All view work goes to EntryNoTitleViewHolderHelper,
 * which receives the item view, the optional swatch stream and this holder. Each bind converts the
 * entry's uiEntry with toRowUIEntry and passes the result to the helper.
 */
package org.welvitra.diary.feature.adapter.timeline

import android.view.View
import com.gojuno.koptional.Optional
import io.reactivex.Observable
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.Timeline

class EntryNoTitleTimelineViewHolder(itemView: View, swatchUpdated: Observable<Optional<Swatch>>? = null) : ViewHolder.Normal<Timeline.Entry>(itemView) {

    val helper = EntryNoTitleViewHolderHelper<Timeline.Entry>(itemView, swatchUpdated, this)

    override fun bindItemData(item: AdapterItem.Item<Timeline.Entry>) {
        helper.bindItemData(item.itemData.uiEntry.toRowUIEntry())
    }
}
