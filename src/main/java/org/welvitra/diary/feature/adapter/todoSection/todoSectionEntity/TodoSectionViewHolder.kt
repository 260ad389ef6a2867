package org.welvitra.diary.feature.adapter.todoSection.todoSectionEntity

import android.view.View

import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.entity.support.todo.UITodoSection

class TodoSectionViewHolder(view: View) : ViewHolder.Normal<UITodoSection>(view) {

    /**
     * One helper per holder, so click listeners are set once and each bind only refreshes data.
     */
    private val helper = OnDueTodoSectionViewHolderHelper<UITodoSection>(view, this)

    override fun bindItemData(item: AdapterItem.Item<UITodoSection>) {
        helper.bindData(item.itemData)
    }

}
