package org.welvitra.diary.appcore.component

import org.welvitra.diary.appcore.entity.support.todo.UITodoSection

class UITodoSectionDiffCallback(val old: List<UITodoSection>, val new: List<UITodoSection>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return old.size
    }

    override fun getNewListSize(): Int {
        return new.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition].todoSection.id == new[newItemPosition].todoSection.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // DiffUtil calls this only for pairs whose section ids matched.
        return old[oldItemPosition] == new[newItemPosition]
    }
}
