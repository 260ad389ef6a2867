/*
 * Compares an old and a new timeline list for the DiffUtil component. Items with equal timelineId
 * count as the same item, and full equality then decides whether that item's contents changed.
 */
package org.welvitra.diary.appcore.entity.support

import org.welvitra.diary.appcore.component.DiffUtil

class TimelineDiffCallback(val old: List<Timeline>, val new: List<Timeline>): DiffUtil.Callback() {

    override fun getOldListSize(): Int = old.size

    override fun getNewListSize(): Int = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition].timelineId == new[newItemPosition].timelineId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition] == new[newItemPosition]
    }

}
