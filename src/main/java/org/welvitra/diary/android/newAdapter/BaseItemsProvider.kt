/*
 * Merges a list of data items with header views, footer views and an optional middle view into one
 * run of adapter positions, and publishes every change as an ItemsUpdated event. The views and
 * data live here, while AdapterIndexHelper tracks counts and maps positions between data indexes
 * and adapter positions. Each mutation first updates the local lists and the helper, then
 * dispatches, so a subscriber that reads getItem sees the new state. Selection flags are stored on
 * the items themselves, and each change emits a one-item Changed event at the mapped adapter
 * position.
 */
package org.welvitra.diary.android.newAdapter

import android.view.View
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.appcore.component.ItemsUpdated
import org.welvitra.diary.appcore.component.ListUpdateCallback

class BaseItemsProvider<R : Any>(
    val headerFullSpan: Boolean
): ItemsProvider<R> {
    /**
     * Set from the list's hashCode only in updateData; replaceItem and selection changes leave it
     * as is.
     */
    override var dataHashcode: Int = 0
    override var data: List<AdapterItem.Item<R>> = mutableListOf()
    /**
     * Counts every adapter position, footers included: getItem places the footers in the last
     * footersCount positions.
     */
    override val itemsSize: Int
        get() = indexHelper.itemsSize
    override val headersSize: Int
        get() = indexHelper.headersCount
    override val footersSize: Int
        get() = indexHelper.footersCount

    /**
     * A PublishRelay replays nothing, so subscribers see only the events sent after they
     * subscribe.
     */
    private val updatesRelay = PublishRelay.create<ItemsUpdated>()
    private val headers = mutableListOf<View>()
    private val footers = mutableListOf<View>()
    private var middleView: View? = null
    private val indexHelper = AdapterIndexHelper()

    override fun updateData(data: List<AdapterItem.Item<R>>, diffResult: DiffUtil.DiffResult?) {
        dataHashcode = data.hashCode()
        this.data = data
        // The helper must learn the new size before the diff callbacks ask it to map positions.
        indexHelper.dataUpdated(data.size)
        if (diffResult != null) {
            diffResult.dispatchUpdatesTo(object : ListUpdateCallback {
                override fun onChanged(position: Int, count: Int, payload: Any?) {
                    // The helper may turn one data range into several events, and they are
                    // dispatched in order. The payload is dropped.
                    indexHelper.onDataChanged(position, count).forEach {
                        dispatch(it)
                    }
                }

                override fun onMoved(fromPosition: Int, toPosition: Int) {
                    val updated = indexHelper.onMoved(fromPosition, toPosition)
                    dispatch(updated)
                }

                override fun onInserted(position: Int, count: Int) {
                    dispatch(indexHelper.onInserted(position, count))
                }

                override fun onRemoved(position: Int, count: Int) {
                    indexHelper.onRemoved(position, count).forEach {
                        dispatch(it)
                    }
                }

            })
        } else {
            // With no diff, subscribers get a full Refresh and no positional events.
            dispatch(ItemsUpdated.Refresh)
        }
    }

    /**
     * @param adapterPosition position on adapter
     */
    override fun getItem(adapterPosition: Int): AdapterItem<R> {
        // With 2 headers and middlePosition 5, positions 0 and 1 are headers, 2 to 4 are data[0]
        // to data[2], and 6 gives data[6 - 2 - 1] = data[3], skipping the middle slot.
        return if (adapterPosition < headers.size) {// This position is a header
            AdapterItem.Header(headers[adapterPosition], headerFullSpan)
        } else if (indexHelper.isMiddlePosition(adapterPosition)){
            AdapterItem.Header(middleView!!)
        } else if (indexHelper.isFooter(adapterPosition)) {
            // With itemsSize 10 and 2 footers, position 9 gives footers[9 - 8] = footers[1].
            AdapterItem.Header(footers[adapterPosition - (indexHelper.itemsSize - indexHelper.footersCount)])
        } else if (adapterPosition >= indexHelper.middlePosition) {
            data[adapterPosition - headers.size - 1]
        } else {// This position is a data
            data[adapterPosition - headers.size]
        }
    }


    override fun getItemsUpdateObservable(): Observable<ItemsUpdated> {
        return updatesRelay
    }

    override fun addHeader(view: View) {
        headers.add(view)
        indexHelper.headerAdded()
        // The new header sits at the end of the header block.
        dispatch(ItemsUpdated.Insert(headers.size - 1))
    }

    override fun removeHeader(view: View) {
        // Matches by equality, and only the first match is removed.
        val index = headers.indexOfFirst { it == view }
        if (index != -1) {
            headers.removeAt(index)
            indexHelper.headerRemoved()
            dispatch(ItemsUpdated.Removed(index))
        }
    }

    override fun removeAllHeader() {
        // Sent while headers still holds its old size, which gives the count of the removed range.
        dispatch(ItemsUpdated.Removed(0, headers.size))
        headers.removeAll(headers)
        indexHelper.removeAllHeaders()
    }


    override fun addFooter(view: View) {
        footers.add(view)
        indexHelper.footerAdded()
        // After footerAdded, itemsSize already counts the new footer, so itemsSize - 1 is its
        // position.
        dispatch(ItemsUpdated.Insert(indexHelper.itemsSize - 1))
    }

    override fun removeFooter(view: View) {
        val index = footers.indexOfFirst { it == view }
        if (index != -1) {
            // Computed before footerRemoved so the counts still include this footer. With
            // itemsSize 10, 3 footers and index 1, the result is 8.
            val rmIndex = indexHelper.itemsSize - indexHelper.footersCount + index
            footers.removeAt(index)
            indexHelper.footerRemoved()
            dispatch(ItemsUpdated.Removed(rmIndex))
        }
    }

    override fun removeAllFooter() {
        // The start is the first footer position, taken before the footers are cleared.
        dispatch(ItemsUpdated.Removed(indexHelper.itemsSize - indexHelper.footersCount, footers.size))
        footers.removeAll(footers)
        indexHelper.removeAllFooters()
    }

    /**
     * The position is counted after the headers: with 2 headers and position 3, the Insert lands
     * at adapter position 5.
     */
    override fun setMiddleView(view: View, position: Int) {
        middleView = view
        indexHelper.middleItemUpdated(position)
        dispatch(ItemsUpdated.Insert(position + headers.size))
    }



    private fun dispatch(updated: ItemsUpdated) {
        updatesRelay.accept(updated)
    }

    override fun replaceItem(item: AdapterItem.Item<R>, adapterIndex: Int) {
        // toMutableList builds a new list, so the old list object is left unchanged.
        data = data.toMutableList().apply {
            set(adapterIndex, item)
        }
        notifySingleItemChanged(adapterIndex)
    }

    override fun selectItem(item: R) {
        // Items are found by itemData equality. Only the first match changes, and nothing is sent
        // if none is found.
        val index = data.indexOfFirst { it.itemData == item }
        if (index >= 0) {
            data[index].selected = true
            notifySingleItemChanged(index)
        }
    }

    override fun deselectItem(item: R) {
        val index = data.indexOfFirst { it.itemData == item }
        if (index >= 0) {
            data[index].selected = false
            notifySingleItemChanged(index)
        }
    }

    override fun deselectAll() {
        // Sends one Changed event per item, including items that were not selected.
        data.forEachIndexed { index, item ->
            item.selected = false
            notifySingleItemChanged(index)
        }
    }

    override val selectedCount: Int
        get() = data.count{ it.selected }


    override fun isSelected(item: R): Boolean {
        // Returns false when no item holds this data.
        return data.find { it.itemData == item }?.selected ?: false
    }

    override fun notifySingleItemChanged(dataIndex: Int) {
        // The helper turns the data index into an adapter position that allows for headers and the
        // middle view.
        dispatch(ItemsUpdated.Changed(indexHelper.getAdapterPosition(dataIndex), 1))
    }

}
