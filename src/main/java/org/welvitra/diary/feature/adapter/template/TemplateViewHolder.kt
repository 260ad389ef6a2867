/*
 * Binds a Template into a list row, copying its title, entry title and entry text into their text
 * views and showing how many entries match it.
 */
package org.welvitra.diary.feature.adapter.template

import android.view.View
import android.widget.TextView
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.entity.Template
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.utils.extensionFunction.countEntries

class TemplateViewHolder(itemView: View) : ViewHolder.Normal<Template>(itemView) {
    val templateTitle: TextView by bindView(R.id.templateTitle)
    val entryTitle: TextView by bindView(R.id.entryTitle)
    val entryText: TextView by bindView(R.id.entryText)
    val entriesCount: TextView by bindView(R.id.countEntries)
    override fun bindItemData(item: AdapterItem.Item<Template>) {
        val itemData = item.itemData
        templateTitle.text = itemData.title
        entryTitle.text = itemData.entryTitle
        entryText.text = itemData.entryText

        // The count comes from a QueryBuilder seeded with the template converted to an item. The
        // count is run while binding and formatted through the entries_count string resource.
        entriesCount.text = Android.getString(R.string.entries_count, QueryBuilder.withDetailItem(itemData.toItem()).countEntries())
    }

}
