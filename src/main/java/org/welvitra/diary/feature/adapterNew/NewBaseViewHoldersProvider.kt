/*
 * Picks a view holder for an AdapterItem; for a Header it inflates item_header_container into the
 * parent and wraps the view in a NewHeaderViewHolder.
 */
package org.welvitra.diary.feature.adapterNew

import android.view.ViewGroup
import android.widget.FrameLayout
import org.welvitra.diary.utils.extensionFunction.inflateView

class NewBaseViewHoldersProvider<R>: NewViewHoldersProvider {
    override fun getViewHolder(item: AdapterItem, parent: ViewGroup): NewViewHolder {
        if (item is AdapterItem.Header) {
            // The cast needs the layout's root to be a FrameLayout, or it throws
            // ClassCastException.
            val view = parent.inflateView(org.welvitra.diary.R.layout.item_header_container) as FrameLayout
            return NewHeaderViewHolder(view)
        } else if (item is AdapterItem.NormalItem<*>) {
            throw NotImplementedError()
        }
        throw NotImplementedError()
    }
}
