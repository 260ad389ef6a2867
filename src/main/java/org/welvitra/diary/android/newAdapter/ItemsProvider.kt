/*
 * Defines a source of adapter rows that mixes data items with header, footer and middle views,
 * reports every change through an ItemsUpdated stream, and keeps a selected flag on each item.
 */
package org.welvitra.diary.android.newAdapter

import android.view.View
import io.reactivex.Observable
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.appcore.component.ItemsUpdated

interface ItemsProvider<R : Any> {
    var data: List<AdapterItem.Item<R>>
    var dataHashcode: Int
    val itemsSize: Int
    fun getItemsUpdateObservable(): Observable<ItemsUpdated>
    /**
     * Without a diffResult, the implementation emits a full refresh.
     */
    fun updateData(data: List<AdapterItem.Item<R>>, diffResult: DiffUtil.DiffResult? = null)
    /**
     * Takes an adapter position, where notifySingleItemChanged takes a data index.
     */
    fun getItem(adapterPosition: Int): AdapterItem<R>
    fun addHeader(view: View)
    fun removeHeader(view: View)
    fun removeAllHeader()
    fun addFooter(view: View)
    fun removeFooter(view: View)
    fun removeAllFooter()
    fun setMiddleView(view: View, position: Int)

    fun replaceItem(item: AdapterItem.Item<R>, adapterIndex: Int)

    val headersSize: Int

    val footersSize: Int
    fun selectItem(item: R)
    fun deselectItem(item: R)
    fun deselectAll()
    val selectedCount: Int
    fun isSelected(item: R): Boolean

    fun notifySingleItemChanged(dataIndex: Int)
}
