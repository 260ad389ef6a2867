/*
 * DiffUtil callback that matches entities by id but treats every matched pair as unchanged.
 * DiffUtil then reports insertions, removals and moves, but no content changes for ids present in
 * both lists.
 */
package org.welvitra.diary.appcore.component

import android.support.v7.util.DiffUtil
import org.welvitra.diary.core.entity.Entity

class EntityIgnoreChangeCallback(val old: List<Entity>, val new: List<Entity>): DiffUtil.Callback(){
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
        return true
    }

}
