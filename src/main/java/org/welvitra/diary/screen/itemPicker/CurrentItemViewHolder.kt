/*
 * Binds an EntriesContainer adapter item to a row that shows its title, and tells the base holder
 * the row is both draggable and swipeable.
 */
package org.welvitra.diary.screen.itemPicker

import android.view.View
import android.widget.TextView
import org.welvitra.diary.android.adapter.AdapterItem
import org.welvitra.diary.android.adapter.BaseViewHolder
import org.welvitra.diary.screen.base.EntriesContainer
import org.welvitra.diary.utils.extensionFunction.find

class CurrentItemViewHolder(itemView: View) : BaseViewHolder<EntriesContainer>(itemView, draggable = true, swipeable = true){
    val titleText: TextView = itemView.find(kotterknife.R.id.title)

    override fun bindItemData(item: AdapterItem<EntriesContainer>) {
        // Requires itemData to be set; a null value here throws NullPointerException.
        titleText.text = item.itemData!!.title
    }
}
