/*
 * An adapter row for one photo in the sync-detail list. It carries whether actions are allowed and
 * derives the menu action from the row's item type.
 */
package org.welvitra.diary.feature.adapter.photo

import org.welvitra.diary.android.adapter.AdapterItem
import org.welvitra.diary.android.adapter.TopView
import org.welvitra.diary.appcore.component.UnsupportedException
import org.welvitra.diary.appcore.entity.Photo

class PhotosAdapterItem(type: PhotosItemType,
                        val photo: Photo,
                        selected: Boolean = false,
                        topView: TopView?,
                        val allowAction: Boolean) : AdapterItem<Photo>(type, photo, selected, topView) {

    /**
     * Builds a new PhotoAction on each read. WaitingForWifi maps to UploadAndDelete, while
     * WaitingForDrive and FailToSync both map to ReuploadAndDelete. Any other item type throws
     * UnsupportedException.
     */
    val action: PhotoAction get() = when (itemType) {
        is PhotosItemType.WaitingForWifi -> PhotoAction.UploadAndDelete(photo)
        is PhotosItemType.WaitingForDrive -> PhotoAction.ReuploadAndDelete(photo)
        is PhotosItemType.FailToSync -> PhotoAction.ReuploadAndDelete(photo)
        else -> throw UnsupportedException("PhotosAdapterItem action")
    }
}
