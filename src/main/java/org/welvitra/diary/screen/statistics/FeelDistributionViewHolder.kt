/*
 * Shows one feel-distribution statistic as a list row: the feel's title in the title view and its
 * count in the count view.
 */
package org.welvitra.diary.screen.statistics

import android.view.View
import android.widget.TextView
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.business.useCase.StatisticResult

class FeelDistributionViewHolder(itemView: View): ViewHolder.Normal<StatisticResult.FeelDistribution>(itemView) {

    val title: TextView by bindView(R.id.title)
    val count: TextView by bindView(R.id.count)

    override fun bindItemData(item: AdapterItem.Item<StatisticResult.FeelDistribution>) {
        title.text = item.itemData.feel.title
        // The text property takes a CharSequence, so the integer must go through toString; a count
        // of 3 shows as "3".
        count.text = item.itemData.count.toString()
    }

}
