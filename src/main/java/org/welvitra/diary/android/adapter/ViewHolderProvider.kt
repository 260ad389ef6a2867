/*
 * Contract for creating the view holder that matches an item type within a parent view group.
 */
package org.welvitra.diary.android.adapter

import android.view.ViewGroup

interface ViewHolderProvider<R> {
    fun fromItemType(itemType: ItemType, parent: ViewGroup): BaseViewHolder<R>
}
