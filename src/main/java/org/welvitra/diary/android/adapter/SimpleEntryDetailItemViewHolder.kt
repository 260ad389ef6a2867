/*
 * Binds a row for a UIDetailItem: it shows the wrapped detail item's title and a count of diary
 * entries. The count comes from a query built from that detail item.
 */
package org.welvitra.diary.android.adapter

import android.view.View
import android.widget.TextView
import org.welvitra.diary.R
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.UIDetailItem
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.utils.extensionFunction.countEntries
import org.welvitra.diary.utils.extensionFunction.find

class SimpleEntryDetailItemViewHolder<T : DetailItem>(itemView: View) : ViewHolder.Normal<UIDetailItem<T>>(itemView) {
    val titleText = itemView.find<TextView>(R.id.title)
    val entriesSize = itemView.find<TextView>(R.id.entries_size)
    override fun bindItemData(item: AdapterItem.Item<UIDetailItem<T>>) {
        val itemData = item.itemData
        titleText.text = itemData.detailItem.title
        // The count query runs again each time the row is bound. The entries_count string is a
        // format pattern that takes the count as its only argument.
        entriesSize.text = context.getString(R.string.entries_count).format(QueryBuilder.withDetailItem(itemData.detailItem.toItem()).countEntries())
    }
}
