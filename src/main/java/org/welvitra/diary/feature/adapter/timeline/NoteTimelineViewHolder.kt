/*
 * Timeline row for note items: the view holder builds one NoteViewHolderHelper with the optional
 * swatch stream and itself, and each bind passes the item's uiNote to that helper, which does all
 * the view work.
 */
package org.welvitra.diary.feature.adapter.timeline

import android.view.View
import com.gojuno.koptional.Optional
import io.reactivex.Observable
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.Timeline
import org.welvitra.diary.feature.adapter.note.NoteViewHolderHelper

class NoteTimelineViewHolder(itemView: View, swatchUpdated: Observable<Optional<Swatch>>? = null) : ViewHolder.Normal<Timeline.Note>(itemView) {
    val helper = NoteViewHolderHelper<Timeline.Note>(itemView, swatchUpdated, this)
    override fun bindItemData(item: AdapterItem.Item<Timeline.Note>) {
        helper.bindItemData(item.itemData.uiNote)
    }
}
