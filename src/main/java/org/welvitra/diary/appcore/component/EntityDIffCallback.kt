/*
 * DiffUtil callback over two entity lists. Items match by id and contents by equals, so an entity
 * kept under the same id but with changed fields is reported as changed, not removed and
 * reinserted.
 */
package org.welvitra.diary.appcore.component

import android.support.v7.util.DiffUtil
import org.welvitra.diary.core.entity.Entity

class EntityDIffCallback(val old: List<Entity>, val new: List<Entity>): DiffUtil.Callback(){
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition].id == new[newItemPosition].id
    }

    override fun getOldListSize(): Int {
        return old.size
    }

    override fun getNewListSize(): Int {
        return new.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition] == new[newItemPosition]
    }

}
