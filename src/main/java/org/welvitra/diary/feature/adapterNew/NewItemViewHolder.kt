/*
 * Item view holder base; binding casts the item to NormalItem and throws ClassCastException for
 * headers.
 */
package org.welvitra.diary.feature.adapterNew

import android.view.View

abstract class NewItemViewHolder<R>(itemView: View) : NewViewHolder(itemView) {
    override fun bindView(item: AdapterItem) {
        item as AdapterItem.NormalItem<*>
    }
}
