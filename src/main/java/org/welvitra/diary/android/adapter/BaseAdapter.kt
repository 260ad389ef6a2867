/*
 * Adapts a BaseItemsProvider to a RecyclerView. The provider supplies the row count, the rows and
 * the view types, and its ItemsUpdated events become notify calls. Holder actions are resolved to
 * their data item and sent out again on one relay. All subscriptions live in one
 * CompositeDisposable, which is cleared on detach and rebuilt on re-attach.
 */
package org.welvitra.diary.android.adapter

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.ViewGroup
import android.widget.FrameLayout
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.welvitra.diary.screen.action.ItemsUpdated

/**
 * A RecyclerView adapter over a BaseItemsProvider: view holders come from the provider of the
 * row's item type (headers get a HeaderViewHolder), and every holder's item actions come out of
 * onItemAction() with the row's data item set.
 */
open class BaseAdapter<R, IP : BaseItemsProvider<*, R, *>, VHP : ViewHolderProvider<R>, ITP : ItemTypeProvider<*>>(
        val itemsProvider: IP,
        val viewHolderProvider: VHP,
        val itemTypeProvider: ITP
) : RecyclerView.Adapter<BaseViewHolder<R>>() {
    /**
     * Carries only actions whose position resolved to a data item, with item filled in.
     */
    private val itemActionRelay = PublishRelay.create<ItemAction<R & Any>>()
    private val disposables = CompositeDisposable()

    init {
        // Because this subscribes at construction, the first attach finds disposables non-empty
        // and does not subscribe a second time.
        subscribeToItemsUpdated()
    }

    private fun subscribeToItemsUpdated() {
        // Positions in these events are already adapter positions, because the provider adds the
        // header count before sending them.
        disposables.add(itemsProvider.onItemsUpdated().subscribe {
            when (it) {
                is ItemsUpdated.Insert -> notifyItemRangeInserted(it.startIndex, it.length)
                is ItemsUpdated.Changed -> notifyItemRangeChanged(it.startIndex, it.length)
                is ItemsUpdated.Removed -> notifyItemRangeRemoved(it.startIndex, it.length)
                ItemsUpdated.Refresh -> notifyDataSetChanged()
            }
        })
    }

    fun onItemAction(): Observable<ItemAction<R & Any>> = itemActionRelay

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // An empty set means a detach cleared it, so the item updates are subscribed again.
        if (disposables.size() == 0) {
            subscribeToItemsUpdated()
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        disposables.clear()
    }

    override fun getItemCount(): Int = itemsProvider.size

    override fun getItemViewType(position: Int): Int = itemsProvider.get(position).itemType.intValue

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<R> {
        // Header rows use type -1 from HeaderItemType, and their holder gets a bare FrameLayout to
        // host the header view.
        if (viewType == BaseItemsProvider.HeaderItemType.intValue) {
            return HeaderViewHolder(FrameLayout(parent.context)) as BaseViewHolder<R>
        }
        val holder = viewHolderProvider.fromItemType(itemTypeProvider.fromInt(viewType), parent)
        disposables.add(holder.onItemActionObservable().subscribe { action ->
            val itemData = itemsProvider.getItemData(action.adapterPosition)
            // Header positions and RecyclerView.NO_POSITION give null, so the action is dropped:
            // -1 is below headers.size, so getItemData returns null.
            if (itemData != null) {
                action.item = itemData
                itemActionRelay.accept(action)
            }
        })
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder<R>, position: Int) {
        val item = itemsProvider.get(position)
        // Only StaggeredGridLayoutManager params can span columns; with any other layout manager
        // the as? cast gives null and nothing changes.
        if (item.fullSpan) {
            (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        }
        holder.bindItemData(item)
    }
}
