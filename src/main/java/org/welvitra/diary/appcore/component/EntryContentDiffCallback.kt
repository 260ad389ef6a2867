/*
 * DiffUtil callback for entry content blocks, where each kind has its own rule for identity.
 * Blocks of different kinds never match.
 */
package org.welvitra.diary.appcore.component

import android.support.v7.util.DiffUtil
import org.welvitra.diary.appcore.entity.support.entry.EntryContent

class EntryContentDiffCallback(val old: List<EntryContent>,
                               val new: List<EntryContent>): DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return old.size
    }

    override fun getNewListSize(): Int {
        return new.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = old[oldItemPosition]
        val newItem = new[newItemPosition]
        return when {
            // Text identity is full equality, so edited text is reported as a removal plus an
            // insertion rather than a change.
            oldItem is EntryContent.Text && newItem is EntryContent.Text -> oldItem == newItem
            // Photo groups keep their identity through edits as long as groupId is unchanged.
            oldItem is EntryContent.PhotosGroup && newItem is EntryContent.PhotosGroup -> oldItem.groupId == newItem.groupId
            // Identity is the runtime subclass: any two SingleInstant values of the same subclass
            // count as the same item whatever their fields.
            oldItem is EntryContent.SingleInstant && newItem is EntryContent.SingleInstant -> oldItem::class == newItem::class
            else -> false
        }
    }

    /**
     * Contents compare by equals, so only matched pairs that differ structurally are reported as
     * changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = old[oldItemPosition]
        val newItem = new[newItemPosition]
        return oldItem == newItem
    }

}
