/*
 * Creates sync-detail photo view holders.
 */
package org.welvitra.diary.feature.adapter.photo

import android.view.ViewGroup

import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.BaseViewHolder
import org.welvitra.diary.android.adapter.ItemType
import org.welvitra.diary.android.adapter.ViewHolderProvider
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.utils.extensionFunction.inflateView

class PhotoSyncDetailViewHolderProvider : ViewHolderProvider<Photo> {
    /**
     * The item type is ignored, so all three sync states inflate the same row layout.
     */
    override fun fromItemType(itemType: ItemType, parent: ViewGroup): BaseViewHolder<Photo> {
        return PhotoSyncDetailViewHolder(parent.inflateView(R.layout.item_photo_sync_detail))
    }
}
