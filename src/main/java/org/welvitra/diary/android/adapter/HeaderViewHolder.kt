/*
 * Shows a header item's own view inside the holder's FrameLayout, replacing whatever it held
 * before.
 */
package org.welvitra.diary.android.adapter

import android.view.ViewGroup
import android.widget.FrameLayout

class HeaderViewHolder(container: FrameLayout): BaseViewHolder<Any?>(container, false, false) {

    override fun bindItemData(item: AdapterItem<*>) {
        val itemView = itemView as FrameLayout
        item as HeaderInterface
        itemView.removeAllViews()
        // A view may have only one parent, so the header view is detached from its earlier
        // container before it is added.
        if (item.view.parent != null) (item.view.parent as ViewGroup).removeView(item.view)
        itemView.addView(item.view)
    }
}
