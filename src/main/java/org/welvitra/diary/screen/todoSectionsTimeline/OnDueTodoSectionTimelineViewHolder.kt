package org.welvitra.diary.screen.todoSectionsTimeline

import android.view.View
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionTimeline
import org.welvitra.diary.feature.adapter.todoSection.todoSectionEntity.OnDueTodoSectionViewHolderHelper

class OnDueTodoSectionTimelineViewHolder(itemView: View) : ViewHolder.Normal<TodoSectionTimeline.OnDueTodoSection>(itemView) {
    /**
     * Built once per holder from the root view and this holder, then reused for every bind.
     */
    private val onDueHelper = OnDueTodoSectionViewHolderHelper<TodoSectionTimeline.OnDueTodoSection>(itemView, this)

    override fun bindItemData(item: AdapterItem.Item<TodoSectionTimeline.OnDueTodoSection>) {
        onDueHelper.bindData(item.itemData.uiTodoSection)
    }

}
