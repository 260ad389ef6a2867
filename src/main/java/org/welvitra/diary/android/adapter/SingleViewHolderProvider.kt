/*
 * Ignores the requested item type and calls the factory with the parent each time, so every row
 * gets the same kind of holder.
 */
package org.welvitra.diary.android.adapter

import android.view.ViewGroup

open class SingleViewHolderProvider<R, VH : BaseViewHolder<R>>(private val viewHolderMaker: (ViewGroup) -> VH) : ViewHolderProvider<R> {
    override fun fromItemType(itemType: ItemType, parent: ViewGroup): BaseViewHolder<R> = viewHolderMaker.invoke(parent)

}
