/*
 * Binds an Entry card by converting the entry to its UI form with the app repositories and photo
 * storage. All view work, along with the selection flag, is then handed to EntryViewHolderHelper.
 */
package org.welvitra.diary.feature.adapter.entries

import android.view.View

import com.gojuno.koptional.Optional

import io.reactivex.Observable

import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.extensionFunction.toUIEntry
import org.welvitra.diary.feature.adapter.timeline.EntryViewHolderHelper
import org.welvitra.diary.utils.extensionFunction.getRepositories

class EntryCardViewHolder(
        itemView: View,
        val photoStorage: PhotoStorage,
        swatchUpdated: Observable<Optional<Swatch>>? = null
) : ViewHolder.Normal<Entry>(itemView) {
    override fun bindItemData(item: AdapterItem.Item<Entry>) {
        helper.bindData(item.itemData.toUIEntry(getRepositories(), photoStorage), item.selected)
    }

    /**
     * The helper is built once per holder with this holder and the optional swatch stream, and
     * every call to bindItemData reuses it.
     */
    val helper = EntryViewHolderHelper(itemView, photoStorage, swatchUpdated, this)

}
