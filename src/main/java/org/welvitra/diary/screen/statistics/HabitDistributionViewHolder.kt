/*
 * Shows one habit statistic as a list row: the habit's title, plus its successes over its total as
 * a ratio string.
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

class HabitDistributionViewHolder(itemView: View): ViewHolder.Normal<StatisticResult.HabitStatistic>(itemView) {

    val title: TextView by bindView(R.id.title)
    val count: TextView by bindView(R.id.count)

    /**
     * The lint suppression covers the ratio string, which is built in code rather than taken from
     * a string resource.
     */
    @SuppressLint("SetTextI18n")
    override fun bindItemData(item: AdapterItem.Item<StatisticResult.HabitStatistic>) {
        title.text = item.itemData.habit.title
        // For example, success 4 and total 7 show as "4/7". Nothing is divided, so a total of zero
        // shows as "0/0".
        count.text = "${item.itemData.success}/${item.itemData.total}"
    }

}
