/*
 * Tells DiffUtil how two lists of entry body items differ, so that a list adapter can update only
 * the rows that changed. Item identity depends on the kind of item, and content equality uses data
 * equality.
 */
package org.welvitra.diary.appcore.component

import android.support.v7.util.DiffUtil
import org.welvitra.diary.appcore.entity.support.entry.ContentBodyItem

class BodyContentDiffCallback(val old: List<ContentBodyItem>,
                              val new: List<ContentBodyItem>): DiffUtil.Callback() {

    /**
     * Items of different kinds are never the same. Text items have no id, so identity falls back
     * to full equality. Photo groups match by groupId, so a group whose photos changed is reported
     * as changed rather than as removed and re-added.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = old[oldItemPosition]
        val newItem = new[newItemPosition]
        return when {
            oldItem is ContentBodyItem.Text && newItem is ContentBodyItem.Text -> oldItem == newItem
            oldItem is ContentBodyItem.PhotosGroup && newItem is ContentBodyItem.PhotosGroup -> {
                oldItem.groupId == newItem .groupId
            }
            else ->  false
        }
    }

    override fun getOldListSize(): Int {
        return old.size
    }

    override fun getNewListSize(): Int {
        return new.size
    }

    /**
     * Runs only for pairs that areItemsTheSame accepted.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition] == new[newItemPosition]
    }

}
