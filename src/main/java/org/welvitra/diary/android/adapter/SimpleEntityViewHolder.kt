/*
 * Shows only an entity's title in the row's title view. Binding reads the item data, sets that
 * text and fires no actions, so it works for any Entity subtype.
 */
package org.welvitra.diary.android.adapter

import android.view.View
import android.widget.TextView
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.core.entity.Entity

class SimpleEntityViewHolder <T: Entity>(itemView: View): ViewHolder.Normal<T>(itemView) {

    private val titleText: TextView by bindView(R.id.title)


    override fun bindItemData(item: AdapterItem.Item<T>) {
        val entity = item.itemData
        titleText.text = entity.title
    }
}
