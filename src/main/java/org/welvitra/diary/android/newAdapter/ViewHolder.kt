/*
 * Adapter rows use these holders to turn clicks on the row view into ItemAction values and to show
 * their data. Each holder pushes its actions into its own relay, and the adapter reads them
 * through onItemActionObservable. Normal holders first replace an optional top view and then pass
 * the item to bindItemData. Header holders swap in a view that the item itself supplies.
 */
package org.welvitra.diary.android.newAdapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.onLongClick

/**
 * A base ViewHolder class for adapter items.
 * [R] is the type of the adapter items' data.
 */
sealed class ViewHolder<R : Any>(view: View, clickAction: Boolean, longClickAction: Boolean): RecyclerView.ViewHolder(view) {
    val context: Context = view.context
    /**
     * PublishRelay only sends to subscribers that exist at the time, so any action fired before
     * the adapter subscribes is dropped.
     */
    private val itemActionRelay: PublishRelay<ItemAction<R>> = PublishRelay.create()

    init {
        if (clickAction) view.onClick {
            // adapterPosition is read when the click happens, not at construction, so a recycled
            // or moved holder reports its current position.
            fireAction(ItemAction.Click(adapterPosition))
        }
        if (longClickAction) view.onLongClick {
            fireAction(ItemAction.LongClick(adapterPosition, view))
        }
    }

    abstract fun bind(adapterItem: AdapterItem<R>)

    /**
     * This is public, so subclasses can send their own kinds of ItemAction through the same stream
     * as clicks.
     */
    fun fireAction(action: ItemAction<R>) {
        itemActionRelay.accept(action)
    }

    fun onItemActionObservable(): Observable<ItemAction<R>> {
        return itemActionRelay
    }

    /**
     * This does nothing by default; subclasses override it to release what bind set up.
     */
    open fun unbind() {}

    /**
     * It accept [AdapterItem.Item] and [AdapterItem.Item.WithTopView].
     */
    abstract class Normal<R : Any>(itemView: View, clickAction: Boolean = true, longClickAction: Boolean = true): ViewHolder<R>(itemView, clickAction, longClickAction) {
        // The top view added by the last bind, if any.
        private var addedTopView: View? = null
        override fun bind(adapterItem: AdapterItem<R>) {
            // The item layout keeps its own content and at most one top view at index 0. A
            // recycled holder's old top view is dropped before any new one is added.
            addedTopView?.let { (itemView as ViewGroup).removeView(it) }
            addedTopView = null
            if (adapterItem is AdapterItem.Item.WithTopView) {
                (itemView as ViewGroup).let {

                    val topView = adapterItem.topView

                    // A View can have only one parent, and addView throws if it still has one, so
                    // it is detached from its old row first.
                    if (topView.parent != null) {
                        (topView.parent as ViewGroup).removeView(topView)
                    }

                    // Index 0 puts the top view before the row's own content.
                    it.addView(topView, 0)
                    addedTopView = topView
                }
            }
            // Any item that is not an AdapterItem.Item makes this cast throw ClassCastException.
            bindItemData(adapterItem as AdapterItem.Item<R>)
        }
        abstract fun bindItemData(item: AdapterItem.Item<R>)
    }

    class Header<R : Any>(itemView: View): ViewHolder<R>(itemView, clickAction = false, longClickAction = false) {
        override fun bind(adapterItem: AdapterItem<R>) {
            // Only AdapterItem.Header is accepted here; any other item type throws at this cast.
            val item = adapterItem as AdapterItem.Header
            (itemView as ViewGroup).apply {
                // This clears the view left by an earlier bind when the holder is recycled.
                removeAllViews()
                if (item.view.parent != null) (item.view.parent as ViewGroup).removeView(item.view)
                addView(item.view)
                if (item.fullSpan) {
                    val lp = layoutParams
                    // Full span is set only when the row sits in a StaggeredGridLayoutManager;
                    // with other layout managers the flag is skipped.
                    if (lp is StaggeredGridLayoutManager.LayoutParams) {
                        lp.isFullSpan = true
                    }
                }
            }

        }
    }
}
