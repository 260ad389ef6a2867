/*
 * Tells DiffUtil how to compare two habit lists: rows are matched by habit id, then checked for
 * changes through UIHabit equality.
 */
package org.welvitra.diary.appcore.component

import org.welvitra.diary.appcore.entity.habit.UIHabit

class UIHabitDiffCallback(val old: List<UIHabit>, val new: List<UIHabit>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return old.size
    }

    override fun getNewListSize(): Int {
        return new.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition].habit.id == new[newItemPosition].habit.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Any difference in equality, not just the id, makes DiffUtil report a change.
        return old[oldItemPosition] == new[newItemPosition]
    }
}
