/*
 * Binds a Feel search result into a row by showing only its title, with no click handling of its
 * own.
 */
package org.welvitra.diary.feature.adapter.entryItemDetail

import android.view.View
import android.widget.TextView
import kotterknife.bindView
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.entity.feel.Feel

class SearchResultFeelViewHolder(itemView: View) : ViewHolder.Normal<Feel>(itemView) {
    val itemTitle: TextView by bindView(kotterknife.R.id.title)

    override fun bindItemData(item: AdapterItem.Item<Feel>) {
        itemTitle.text = item.itemData.title
    }
}
