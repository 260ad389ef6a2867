/*
 * Shows an entity-with-count statistic as a row of title and count. The star projection lets one
 * holder serve entities of any type argument.
 */
package org.welvitra.diary.screen.statistics

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.business.useCase.StatisticResult

class StatisticOfEntityViewHolder(itemView: View): ViewHolder.Normal<StatisticResult.StatisticOfEntityWithCount<*>>(itemView) {

    val title: TextView by bindView(R.id.title)
    val count: TextView by bindView(R.id.count)

    @SuppressLint("SetTextI18n")
    override fun bindItemData(item: AdapterItem.Item<StatisticResult.StatisticOfEntityWithCount<*>>) {
        // The entity is cast to entity.HasTitle. An entity that does not implement it throws
        // ClassCastException here, when the row is bound.
        title.text = (item.itemData.entity as entity.HasTitle).title
        count.text = "${item.itemData.count}"
    }

}
