/*
 * Converts Entry models into adapter items and can attach a native ad as the top view at
 * configured indices. Before setAd is called, no item gets an ad. setAd stores the ad and then
 * emits a Changed update for each ad position, so those rows can be converted again with the ad
 * attached.
 */
package org.welvitra.diary.feature.adapter.entries

import com.facebook.ads.NativeAd

import org.welvitra.diary.android.adapter.BaseItemsProvider
import org.welvitra.diary.android.adapter.TopView
import org.welvitra.diary.models.Entry
import org.welvitra.diary.screen.action.ItemsUpdated

class EntriesAdapterItemProvider(entries: List<Entry>, private val adPositions: List<Int> = emptyList()): BaseItemsProvider<EntriesAdapterItem, Entry, EntriesItemTypeProvider>(entries, EntriesItemTypeProvider()) {
    override fun convertItemDataToAdapterItem(item: Entry, index: Int): EntriesAdapterItem {
        val itemType = getItemType(item) as EntriesItemType
        // With adPositions [2, 5] and an ad set, index 2 gets TopView.Ad and index 3 gets null.
        val topView =
                if (ad != null) {
                    if (adPositions.contains(index)) TopView.Ad(ad!!)
                    else null
                }
                else null

        return EntriesAdapterItem.Entry(item, itemType, isSelected(item), topView)
    }

    private var ad: NativeAd? = null
    fun setAd(ad: NativeAd) {
        this.ad = ad
        // The ad is assigned before these events fire, so any re-conversion they trigger already
        // sees it.
        for (i in adPositions) {
            itemsUpdateEventRL.accept(ItemsUpdated.Changed(i))
        }
    }
}
