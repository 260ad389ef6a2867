/*
 * Compares a list with itself, so DiffUtil sees no moves and treats only the item at position as
 * changed. With 5 items and position 2, only index 2 returns false from areContentsTheSame. A
 * position outside the list marks nothing as changed.
 */
package org.welvitra.diary.appcore.component

import org.welvitra.diary.core.entity.Entity

class SingleItemChangeCallBack(val items: List<Entity>, val position: Int): DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return items.size
    }

    override fun getNewListSize(): Int {
        return items.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItemPosition != position
    }
}
