/*
 * View holder for one suggestion row that shows the bound item's title in the row's title
 * TextView.
 */
package org.welvitra.diary.screen.itemPicker

import android.view.View
import android.widget.TextView
import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.AdapterItem
import org.welvitra.diary.android.adapter.BaseViewHolder
import org.welvitra.diary.screen.base.EntriesContainer
import org.welvitra.diary.utils.extensionFunction.find

class SuggestItemViewHolder(itemView: View) : BaseViewHolder<EntriesContainer>(itemView, true, true) {

    /**
     * Looked up once at construction, so each bind reuses the same view.
     */
    val titleText: TextView = itemView.find(R.id.title) as TextView

    override fun bindItemData(item: AdapterItem<out EntriesContainer>) {
        // itemData is force-unwrapped, so binding an adapter item without data throws a
        // NullPointerException.
        titleText.text = item.itemData!!.title
    }
}
