/*
 * Wraps entry models and header views as adapter items, each carrying the EntriesItemType that
 * decides which view holder displays it.
 */
package org.welvitra.diary.feature.adapter.entries

import android.view.View

import org.welvitra.diary.android.adapter.AdapterItem
import org.welvitra.diary.android.adapter.HeaderInterface
import org.welvitra.diary.android.adapter.TopView

sealed class EntriesAdapterItem(val type: EntriesItemType, selected: Boolean = false, itemData: org.welvitra.diary.models.Entry?, topView: TopView?):
        AdapterItem<org.welvitra.diary.models.Entry>(type, itemData, selected, topView, true) {

    /**
     * Passes the model both as entry and as the base itemData; its selection state and optional
     * top view are supplied by the item provider.
     */
    class Entry(val entry: org.welvitra.diary.models.Entry, itemType: EntriesItemType, selected: Boolean, topView: TopView?) : EntriesAdapterItem(itemType, selected, entry, topView)

    /**
     * A header holds no data and no top view, starts unselected through the default, and its type
     * is always Header.
     */
    class Header(override val view: View) : EntriesAdapterItem(EntriesItemType.Header, itemData = null, topView = null), HeaderInterface

}
