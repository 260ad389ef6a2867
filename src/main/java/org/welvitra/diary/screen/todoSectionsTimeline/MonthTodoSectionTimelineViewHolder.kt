package org.welvitra.diary.screen.todoSectionsTimeline

import android.view.View
import android.widget.TextView
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.extensionFunction.format
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionTimeline

class MonthTodoSectionTimelineViewHolder(itemView: View) : ViewHolder.Normal<TodoSectionTimeline.Month>(itemView) {
    /**
     * The field is named date but is bound to the R.id.month view.
     */
    val date: TextView by bindView(R.id.month)
    override fun bindItemData(item: AdapterItem.Item<TodoSectionTimeline.Month>) {
        date.text = item.itemData.month.format(false)
    }
}
