/*
 * DiffUtil callback for entry lists that matches entries by id. Content equality depends on the
 * entry type.
 */
package org.welvitra.diary.appcore.component

import android.support.v7.util.DiffUtil
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.support.EntryType

class EntriesDiffCallback(val old: List<Entry>,
                          val new: List<Entry>,
                          val repositories: Repositories): DiffUtil.Callback(){
    override fun getOldListSize(): Int {
        return old.size
    }

    override fun getNewListSize(): Int {
        return new.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = old[oldItemPosition]
        val newItem = new[newItemPosition]
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = old[oldItemPosition]
        val newItem = new[newItemPosition]
        // A TimelineItem always counts as changed, so DiffUtil issues a change for it on every
        // diff even when nothing differs. Any other type is compared with equals.
        return when(oldItem.type){
            EntryType.TimelineItem ->  false
            else -> oldItem == newItem
        }
    }
}
