package org.welvitra.diary.android.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.onLongClick

/**
 * A row view of a BaseAdapter. Clicks (and long clicks) become item actions at the row's current
 * adapter position; subclasses fire their own through fireAction.
 */
abstract class BaseViewHolder<R>(itemView: View, clickable: Boolean, longClickable: Boolean) : RecyclerView.ViewHolder(itemView) {
    val context: Context = itemView.context

    private val itemActionRelay = PublishRelay.create<ItemAction<R & Any>>()

    init {
        if (clickable) itemView.onClick {
            fireAction(ItemAction.Click(adapterPosition))
        }
        if (longClickable) itemView.onLongClick {
            fireAction(ItemAction.LongClick(adapterPosition, itemView))
        }
    }

    abstract fun bindItemData(item: AdapterItem<out R>)

    fun fireAction(action: ItemAction<R & Any>) {
        itemActionRelay.accept(action)
    }

    fun onItemActionObservable(): Observable<ItemAction<R & Any>> = itemActionRelay
}
