/*
 * Tells DiffUtil how to compare two note lists: rows are matched by note id, then checked for
 * changes through UINote equality.
 */
package org.welvitra.diary.appcore.component

import org.welvitra.diary.appcore.entity.support.note.UINote

class UINoteDiffCallback(val old: List<UINote>, val new: List<UINote>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return old.size
    }

    override fun getNewListSize(): Int {
        return new.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition].note.id == new[newItemPosition].note.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // DiffUtil calls this only for pairs whose note ids already matched.
        return old[oldItemPosition] == new[newItemPosition]
    }
}
