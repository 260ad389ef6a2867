/*
 * Builds single-type adapter items for place infos. An item is marked selected only when it is
 * managed and its place id equals the id given to setCurrentPlace.
 */
package org.welvitra.diary.feature.adapter.placeInfo

import org.welvitra.diary.android.adapter.AdapterItem
import org.welvitra.diary.android.adapter.BaseItemsProvider
import org.welvitra.diary.android.adapter.SingleItemTypeProvider
import org.welvitra.diary.business.placeFinder.PlaceInfo

class PlaceInfoItemsProvider(itemsData: List<PlaceInfo>):
        BaseItemsProvider<AdapterItem<PlaceInfo>, PlaceInfo, SingleItemTypeProvider<PlaceInfo>>(
                itemsData = itemsData,
                itemTypeProvider = SingleItemTypeProvider()
        ) {

    /**
     * Stays null until setCurrentPlace is called, and while it is null no item is selected.
     */
    private var currentPlaceId: String? = null

    fun setCurrentPlace(id: String) {
        currentPlaceId = id
    }

    override fun convertItemDataToAdapterItem(item: PlaceInfo, index: Int): AdapterItem<PlaceInfo> {
        return AdapterItem(
                itemType = getItemType(item),
                itemData = item,
                selected = if ((currentPlaceId != null) && item.isManaged) item.place.id == currentPlaceId else false
        )
    }
}
