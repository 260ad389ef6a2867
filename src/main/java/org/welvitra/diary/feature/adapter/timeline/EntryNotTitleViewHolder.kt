/*
 * Shows a plain Entry in the untitled timeline layout by converting it to a UIEntry and passing it
 * to the shared helper. Repositories and photo storage are looked up lazily on first bind and then
 * reused. No swatch stream is given, so the helper's container swatch stays null.
 */
package org.welvitra.diary.feature.adapter.timeline

import android.view.View
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.extensionFunction.lazyFast
import org.welvitra.diary.appcore.extensionFunction.toUIEntry
import org.welvitra.diary.utils.extensionFunction.getInjector
import org.welvitra.diary.utils.extensionFunction.getRepositories

class EntryNotTitleViewHolder(itemView: View)
    : ViewHolder.Normal<Entry>(itemView) {
    private val repositoriesLazy = lazyFast { getRepositories() }
    private val photoStorageLazy = lazyFast { getInjector().photoStorage() }
    private val repositories: Repositories by repositoriesLazy
    private val photoStorage: PhotoStorage by photoStorageLazy

    /**
     * The helper receives this view holder so it can fire photo download actions.
     */
    val helper = EntryNoTitleViewHolderHelper<Entry>(itemView, viewHolder = this)
    override fun bindItemData(item: AdapterItem.Item<Entry>) {
        helper.bindItemData(item.itemData.toUIEntry(repositories, photoStorage))
    }
}
