/*
 * Compares an old and a new list of timeline rows. Rows count as the same item when their
 * timelineIds match, and as unchanged when the data classes are equal.
 */
package org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline

import org.welvitra.diary.appcore.component.DiffUtil

class TodoSectionTimelineDiffCallback(val old: List<TodoSectionTimeline>, val new: List<TodoSectionTimeline>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = old.size

    override fun getNewListSize(): Int = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
            = old[oldItemPosition].timelineId == new[newItemPosition].timelineId
    
    /**
     * Data-class equality covers every constructor field, so any edited field marks the row as
     * changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
            = old[oldItemPosition] == new[newItemPosition]
}
