/*
 * Binds one UIHabit to a list row: its title, an optional progress bar tinted with the habit's
 * colour, the success count, the start date and the detail items.
 */
package org.welvitra.diary.feature.habitsList

import android.view.View
import android.widget.TextView
import com.daimajia.numberprogressbar.NumberProgressBar
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.entity.habit.UIHabit
import org.welvitra.diary.feature.adapter.todoSection.todoSectionEntity.DetailItemsViewHolderHelper
import org.welvitra.diary.utils.extensionFunction.colorInt
import org.welvitra.diary.utils.extensionFunction.getString
import org.welvitra.diary.utils.extensionFunction.visible
import org.welvitra.diary.core.component.platform.formatSimple

class UIHabitViewHolder (itemView: View): ViewHolder.Normal<UIHabit>(itemView) {

    val habitTitle: TextView by bindView(R.id.habitTitle)
    val progressBar: NumberProgressBar by bindView(R.id.progressBar)
    val detailItems: TextView by bindView(R.id.detailItems)
    val success: TextView by bindView(R.id.success)
    val dateStarted: TextView by bindView(R.id.dateStarted)
    override fun bindItemData(item: AdapterItem.Item<UIHabit>) {
        val uiHabit = item.itemData
        habitTitle.text = uiHabit.habit.title
        // The bar is hidden when percentage is null, and its progress is then left as it was,
        // because the let below skips it.
        progressBar.visible(uiHabit.percentage != null)
        progressBar.setReachedBarColor(uiHabit.habit.colorInt())
        progressBar.setProgressTextColor(uiHabit.habit.colorInt())
        // percentage is scaled by 100 and truncated, so 0.42 becomes 42 and 0.999 becomes 99.
        uiHabit.percentage?.let { progressBar.progress = (it.toFloat() * 100).toInt()  }

        success.text = getString(R.string.habit_success_count, uiHabit.successSectionsCount)
        // Only a start date of today or later is shown. Past dates render as an empty string,
        // which also clears text left from a recycled row.
        dateStarted.text = if (uiHabit.habit.dateStart.isTodayOrAfter) uiHabit.habit.dateStart.formatSimple() else ""
        DetailItemsViewHolderHelper.render(uiHabit.habit.detailItems, detailItems)

    }
}
