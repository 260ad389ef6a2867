/*
 * Shows a group header row by writing a fixed label for its header variant into the group title
 * view.
 */
package org.welvitra.diary.feature.adapter.todoSection.dateView

import android.view.View
import android.widget.TextView
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.AdapterItem
import org.welvitra.diary.android.adapter.BaseViewHolder

class GroupHeaderViewHolder(view: View): BaseViewHolder<DateViewItem>(view, false, false) {
    val title: TextView by bindView(R.id.group_title)

    override fun bindItemData(item: AdapterItem<out DateViewItem>) {
        // The cast expects only GroupHeader rows to reach this holder, since the view holder
        // provider gives the header layout only to that type; the header's date is not shown.
        val header = (item.itemData as DateViewItem.GroupHeader).headerType
        val text = when(header) {
            is DateViewItem.HeaderType.ThatDay -> "That day"
            is DateViewItem.HeaderType.ThatWeek -> "That week"
            is DateViewItem.HeaderType.ThatMonth -> "That month"
        }
        title.text = text
    }
}
