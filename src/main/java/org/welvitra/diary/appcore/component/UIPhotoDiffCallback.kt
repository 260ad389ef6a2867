/*
 * Tells DiffUtil how to compare two photo lists: rows are matched by photo id and treated as
 * unchanged when their file is also equal.
 */
package org.welvitra.diary.appcore.component

import org.welvitra.diary.appcore.entity.support.photo.UIPhoto

class UIPhotoDiffCallback(val old: List<UIPhoto>, val new: List<UIPhoto>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return old.size
    }

    override fun getNewListSize(): Int {
        return new.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition].photo.id == new[newItemPosition].photo.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Only id and file are compared, so changes to any other UIPhoto field are not reported as
        // a change.
        return ((old[oldItemPosition].photo.id == new[newItemPosition].photo.id) && old[oldItemPosition].file == new[newItemPosition].file)
    }
}
