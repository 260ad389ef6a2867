/*
 * Compares two photo lists for DiffUtil by index, with each callback reading both lists at the
 * given positions.
 */
package org.welvitra.diary.appcore.component

import android.support.v7.util.DiffUtil
import org.welvitra.diary.appcore.entity.support.photo.UIPhotoWithInfo

class UIPhotoWithInfoDiffCallback(val old: List<UIPhotoWithInfo>,
                                  val new: List<UIPhotoWithInfo>)
    : DiffUtil.Callback(){

    /**
     * Items count as the same entry when their photo entities share an id.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = old[oldItemPosition].photo.entity.id == new[newItemPosition].photo.entity.id

    /**
     * Only the photo file is compared, so changes to any other field do not mark the item as
     * changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = old[oldItemPosition].photo.file == new[newItemPosition].photo.file

    override fun getNewListSize(): Int = new.size

    override fun getOldListSize(): Int = old.size
}
