package org.welvitra.diary.android.adapter

import android.view.View
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import org.welvitra.diary.screen.action.ItemsUpdated

/**
 * The rows of a BaseAdapter: header views first, then one adapter item per data item (made by
 * convertItemDataToAdapterItem). Keeps the selection and tells the adapter of every change in
 * adapter positions.
 */
abstract class BaseItemsProvider<AI : AdapterItem<R>, R, ITP : ItemTypeProvider<*>>(
        itemsData: List<R>,
        val itemTypeProvider: ITP
) {
    private var data: List<R> = itemsData
    private val headers = mutableListOf<View>()
    private val selectedItems = mutableSetOf<R>()

    /** Row changes, in adapter positions. */
    val itemsUpdateEventRL: PublishRelay<ItemsUpdated> = PublishRelay.create()

    abstract fun convertItemDataToAdapterItem(item: R, index: Int): AI

    val headersSize: Int get() = headers.size

    /** Rows in all: headers and data. */
    val size: Int get() = headers.size + data.size

    val selectedCount: Int get() = selectedItems.size

    fun onItemsUpdated(): Observable<ItemsUpdated> = itemsUpdateEventRL

    /** The row at this adapter position. */
    fun get(position: Int): AdapterItem<R> =
            if (position < headers.size) HeaderItem(headers[position])
            else (position - headers.size).let { convertItemDataToAdapterItem(data[it], it) }

    /** The data item at this adapter position, null for a header. */
    fun getItemData(position: Int): R? = if (position < headers.size) null else data.getOrNull(position - headers.size)

    @Suppress("UNCHECKED_CAST")
    fun getItemType(item: R): ItemType = (itemTypeProvider as ItemTypeProvider<R>).fromItem(item)

    fun isSelected(item: R): Boolean = selectedItems.contains(item)

    fun setData(itemsData: List<R>) {
        data = itemsData
        itemsUpdateEventRL.accept(ItemsUpdated.Refresh)
    }

    /** Passes on a change given in data positions, moved to adapter positions. */
    fun dataUpdated(itemsUpdated: ItemsUpdated) {
        itemsUpdateEventRL.accept(when (itemsUpdated) {
            is ItemsUpdated.Insert -> itemsUpdated.copy(startIndex = itemsUpdated.startIndex + headers.size)
            is ItemsUpdated.Changed -> itemsUpdated.copy(startIndex = itemsUpdated.startIndex + headers.size)
            is ItemsUpdated.Removed -> itemsUpdated.copy(startIndex = itemsUpdated.startIndex + headers.size)
            ItemsUpdated.Refresh -> ItemsUpdated.Refresh
        })
    }

    fun selectItem(item: R) {
        if (selectedItems.add(item)) notifyItemChanged(item)
    }

    fun deselectItem(item: R) {
        if (selectedItems.remove(item)) notifyItemChanged(item)
    }

    fun deselectAll() {
        val wereSelected = selectedItems.toList()
        selectedItems.clear()
        wereSelected.forEach { notifyItemChanged(it) }
    }

    fun addHeader(view: View) {
        headers.add(view)
        itemsUpdateEventRL.accept(ItemsUpdated.Insert(headers.size - 1))
    }

    fun removeHeader(view: View) {
        val index = headers.indexOf(view)
        if (index >= 0) {
            headers.removeAt(index)
            itemsUpdateEventRL.accept(ItemsUpdated.Removed(index))
        }
    }

    fun removeAllHeader() {
        val count = headers.size
        if (count > 0) {
            headers.clear()
            itemsUpdateEventRL.accept(ItemsUpdated.Removed(0, count))
        }
    }

    private fun notifyItemChanged(item: R) {
        val index = data.indexOf(item)
        if (index >= 0) itemsUpdateEventRL.accept(ItemsUpdated.Changed(index + headers.size))
    }

    /** The row of a header view. */
    class HeaderItem(override val view: View) : AdapterItem<Nothing>(HeaderItemType, null, fullSpan = true), HeaderInterface

    object HeaderItemType : ItemType {
        override val intValue: Int = -1
    }
}
