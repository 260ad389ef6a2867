package org.welvitra.diary.screen.todoSectionsTimeline

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.extensionFunction.formatTimeStamp
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionTimeline
import org.welvitra.diary.feature.adapter.todoSection.todoSectionEntity.DetailItemsViewHolderHelper
import org.welvitra.diary.utils.extensionFunction.addAsSpannableToCaption
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.repositories
import org.welvitra.diary.utils.extensionFunction.toUI

class FinishedTodoSectionTimelineViewHolder(itemView: View) : ViewHolder.Normal<TodoSectionTimeline.FinishedTodoSection>(itemView) {
    /**
     * Each view is looked up by id lazily on first access through kotterknife.
     */
    val icon: ImageView by bindView(R.id.icon)
    val caption: TextView by bindView(R.id.caption)
    val containers: TextView by bindView(R.id.containers)
    val text: TextView by bindView(R.id.title)
    override fun bindItemData(item: AdapterItem.Item<TodoSectionTimeline.FinishedTodoSection>) {
        val todoSection = item.itemData.todoSection

        val todo = todoSection.todo?.let { repositories.getTodo(it) }
        val title = todo?.title ?: ""
        text.text = title
        icon.setImageResource(if (todoSection.isDone()) R.drawable.ic_done else R.drawable.ic_close)
        val feels = item.itemData.todoSection.moodAndFeels.toUI()
        // The caption prefix is the consumed timestamp, or "???" when none is set, followed by
        // three spaces before the feels.
        feels.addAsSpannableToCaption(caption, StringBuilder().append(todoSection.dateConsumed?.formatTimeStamp() ?: "???").append("   ").toString())
        todo?.let {
            DetailItemsViewHolderHelper.render(it.detailItems, containers)
        } ?: containers.gone()
    }
}
