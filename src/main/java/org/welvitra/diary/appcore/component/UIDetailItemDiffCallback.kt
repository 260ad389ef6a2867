/*
 * Tells DiffUtil how to compare two lists of detail item wrappers: rows are matched by the id of
 * their detailItem, and a matched row counts as unchanged only when both wrappers are equal.
 */
package org.welvitra.diary.appcore.component

import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.UIDetailItem

class UIDetailItemDiffCallback<T: DetailItem>(val old: List<UIDetailItem<T>>, val new: List<UIDetailItem<T>>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return old.size
    }

    override fun getNewListSize(): Int {
        return new.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition].detailItem.id == new[newItemPosition].detailItem.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // DiffUtil calls this only for pairs already matched by id.
        return old[oldItemPosition] == new[newItemPosition]
    }
}
