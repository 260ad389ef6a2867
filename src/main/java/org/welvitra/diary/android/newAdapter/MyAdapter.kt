/*
 * Adapts a BaseItemsProvider to RecyclerView. The provider stores items, headers, footers and
 * selection, and its update events become the matching notify calls. Holders built by
 * viewHolderFactory report actions; each action gets the item data at its position attached and is
 * republished on itemActionRelay. Header positions use a container layout instead. Binding the
 * last position emits the item count, which onItemsEndedDistinct turns into load-more signals. One
 * CompositeDisposable holds both the update subscription and every holder's action subscription,
 * so clearing it stops both.
 */
package org.welvitra.diary.android.newAdapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.crashReporter.CrashReporter
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.appcore.component.ItemsUpdated
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.logException
import org.welvitra.diary.utils.extensionFunction.inflateView

/**
 * provideItemType defaults to 0, giving all items one view type, and whatever it returns reaches
 * viewHolderFactory as viewType. headerFullSpan goes to the provider, and horizontal picks the
 * header container layout.
 */
class MyAdapter<R : Any> (
        val provideItemType: (AdapterItem.Item<R>) -> Int = {0},
        val viewHolderFactory: (ViewGroup,Int) -> ViewHolder.Normal<R>,
        val headerFullSpan: Boolean = false,
        val horizontal: Boolean = false
): RecyclerView.Adapter<ViewHolder<R>>(), ItemsProvider<R> {
    // Every ItemsProvider member below forwards here, and the adapter keeps no item list of its
    // own.
    private val itemsProvider = BaseItemsProvider<R>(headerFullSpan)
    private val disposables = CompositeDisposable()
    internal val itemActionRelay = PublishRelay.create<ItemAction<R>>()
    // Emits itemCount each time the last position is bound, so the same count repeats on every
    // rebind.
    private val itemsEndedRelay = PublishRelay.create<Int>()


    init {
      // Subscribed at construction. onDetachedFromRecyclerView clears it, and
      // onAttachedToRecyclerView subscribes again when the adapter is attached anew.
      subscribeItemsUpdates()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<R> {
        // Int.MAX_VALUE is the view type reserved for headers
        if (viewType != Int.MAX_VALUE) {
            // Never called with Int.MAX_VALUE, so a factory needs no case for headers.
            val viewHolder = viewHolderFactory(parent, viewType)
            disposables.addAll(
                    viewHolder.onItemActionObservable().subscribe {
                        // An action with a negative adapterPosition has no row to look up, so it
                        // is logged with the current size instead of forwarded.
                        if (it.adapterPosition >= 0) {
                            // The item data is attached so subscribers receive the R value, not
                            // just an index.
                            it.item = (getItem(it.adapterPosition) as AdapterItem.Item<R>).itemData
                            itemActionRelay.accept(it)
                        }
                        else CrashReporter.log("itemIndex = -1 in ${viewHolder.javaClass.simpleName}, size = ${itemsSize}")
                    }
            )

            return viewHolder
        } else return ViewHolder.Header(parent.inflateView(if (horizontal) org.welvitra.diary.R.layout.item_header_container_horizontal  else org.welvitra.diary.R.layout.item_header_container))
    }

    override fun getItemViewType(position: Int): Int {
        return when (val adapterItem = getItem(position)) {
            is AdapterItem.Item -> {
                provideItemType(adapterItem)
            }
            is AdapterItem.Header -> Int.MAX_VALUE
        }
    }

    override fun onBindViewHolder(holder: ViewHolder<R>, position: Int) {
        holder.bind(getItem(position))
        //load more when reach end
        if (position == itemCount - 1 && (headersSize == 0 || position != headersSize - 1)) {
            // Headers alone never trigger loading. With 2 headers and itemCount 2, binding
            // position 1 equals headersSize - 1, so nothing is emitted. With itemCount 5, binding
            // position 4 emits 5.
            loge { "MyAdapter onBindViewHolder: load more: $itemCount" }
            itemsEndedRelay.accept(itemCount)
        }
    }

    override fun onViewRecycled(holder: ViewHolder<R>) {
        super.onViewRecycled(holder)
        holder.unbind()
    }

    override fun getItemCount(): Int {

        // Counts every adapter position, headers included, since getItem at these positions may
        // return a Header.
        return itemsSize
    }

    fun onItemAction(): Observable<ItemAction<R>> {
        return itemActionRelay
    }


    fun onItemsEndedDistinct(): Observable<Int> {
        // Pairs each count with the current dataHashcode, so distinctUntilChanged drops a repeat
        // only when both match the previous emission. Binding the end twice at count 20 emits 20
        // once, while count 40 or a new hash at 20 emits again.
        return itemsEndedRelay.map { it to dataHashcode  }.distinctUntilChanged().doOnNext { loge { "MyAdapter onItemsEndedDistinct: loadMore ${it.first}" } }.map { it.first }
    }


    private fun subscribeItemsUpdates() {
        // Clearing first keeps at most one update subscription, but it also disposes the holders'
        // action subscriptions held in the same container.
        disposables.clear()
        disposables.add(getItemsUpdateObservable().subscribe {
            // Caught so a failing notify call is only logged and the subscription stays alive for
            // later updates.
            try {
                when (it) {
                    is ItemsUpdated.Insert -> {
                        notifyItemRangeInserted(it.startIndex, it.length)
                    }
                    is ItemsUpdated.Removed -> {
                        notifyItemRangeRemoved(it.startIndex, it.length)
                    }
                    is ItemsUpdated.Changed -> {
                        notifyItemRangeChanged(it.startIndex, it.length)
                    }
                    is ItemsUpdated.Moved -> {
                        notifyItemMoved(it.from, it.to)
                    }
                    ItemsUpdated.Refresh -> notifyDataSetChanged()
                }
            }
            catch (e: Exception) {
                logException(e)
            }
        })
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Only the empty state left by detach triggers resubscribing, so the subscription made in
        // init is not doubled on first attach.
        if (disposables.size() == 0) subscribeItemsUpdates()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Disposes the update subscription and all holder action subscriptions, and reattaching
        // restores only the update one.
        disposables.clear()
    }

    override fun addFooter(view: View) = itemsProvider.addFooter(view)

    override fun addHeader(view: View) = itemsProvider.addHeader(view)

    override fun deselectAll() = itemsProvider.deselectAll()

    override fun deselectItem(item: R) = itemsProvider.deselectItem(item)

    override var data: List<AdapterItem.Item<R>>
        get() = itemsProvider.data
        set(value) {
            itemsProvider.data = value
        }

    // Read by onItemsEndedDistinct to tell new data from a repeated end-of-list bind.
    override var dataHashcode: Int
        get() = itemsProvider.dataHashcode
        set(value) {
            itemsProvider.dataHashcode = value
        }

    override val footersSize: Int get() = itemsProvider.footersSize

    override val headersSize: Int get() = itemsProvider.headersSize

    override fun getItem(adapterPosition: Int): AdapterItem<R> = itemsProvider.getItem(adapterPosition)

    override val itemsSize: Int get() = itemsProvider.itemsSize

    override fun getItemsUpdateObservable(): Observable<ItemsUpdated> = itemsProvider.getItemsUpdateObservable()

    override val selectedCount: Int get() = itemsProvider.selectedCount

    override fun isSelected(item: R): Boolean = itemsProvider.isSelected(item)

    override fun notifySingleItemChanged(dataIndex: Int) = itemsProvider.notifySingleItemChanged(dataIndex)

    override fun removeAllFooter() = itemsProvider.removeAllFooter()

    override fun removeAllHeader() = itemsProvider.removeAllHeader()

    override fun removeFooter(view: View) = itemsProvider.removeFooter(view)

    override fun removeHeader(view: View) = itemsProvider.removeHeader(view)

    override fun replaceItem(item: AdapterItem.Item<R>, adapterIndex: Int) = itemsProvider.replaceItem(item, adapterIndex)

    override fun selectItem(item: R) = itemsProvider.selectItem(item)

    override fun setMiddleView(view: View, position: Int) = itemsProvider.setMiddleView(view, position)

    override fun updateData(data: List<AdapterItem.Item<R>>, diffResult: DiffUtil.DiffResult?) = itemsProvider.updateData(data, diffResult)

}
