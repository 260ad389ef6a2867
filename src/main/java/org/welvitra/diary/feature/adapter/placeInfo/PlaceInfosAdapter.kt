/*
 * Adapts place infos into rows of one view type, each shown by a PlaceInfoViewHolder.
 */
package org.welvitra.diary.feature.adapter.placeInfo

import org.welvitra.diary.android.adapter.BaseAdapter
import org.welvitra.diary.android.adapter.SingleItemTypeProvider
import org.welvitra.diary.android.adapter.SingleViewHolderProvider
import org.welvitra.diary.business.placeFinder.PlaceInfo

/**
 * The caller supplies the items provider, so selection set through its setCurrentPlace decides
 * which items are marked selected. The adapter creates its own single item type provider.
 */
class PlaceInfosAdapter(itemsProvider: PlaceInfoItemsProvider, viewHolderProvider: SingleViewHolderProvider<PlaceInfo, PlaceInfoViewHolder>):
        BaseAdapter<PlaceInfo, PlaceInfoItemsProvider, SingleViewHolderProvider<PlaceInfo, PlaceInfoViewHolder>, SingleItemTypeProvider<PlaceInfo>>(
                itemsProvider,
                viewHolderProvider,
                SingleItemTypeProvider()
        )
