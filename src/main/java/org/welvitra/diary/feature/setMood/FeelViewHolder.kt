/*
 * Shows a Feel in a list row. bindItemData writes the item's title into the TextView with id
 * title, which kotterknife's bindView finds in itemView on first access.
 */
package org.welvitra.diary.feature.setMood

import android.view.View
import android.widget.TextView
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.entity.feel.Feel

class FeelViewHolder(itemView: View) : ViewHolder.Normal<Feel>(itemView) {

    val title: TextView by bindView(R.id.title)

    override fun bindItemData(item: AdapterItem.Item<Feel>) {
        title.text = item.itemData.title
    }
}
