/*
 * Maps photos and stored int codes to the three sync-detail item types. fromInt turns an int back
 * into a type through the enum's ordinals. fromItem picks a type from the photo's sync flags. Each
 * call returns a new ItemType instance.
 */
package org.welvitra.diary.feature.adapter.photo

import org.welvitra.diary.android.adapter.ItemType
import org.welvitra.diary.android.adapter.ItemTypeProvider
import org.welvitra.diary.appcore.component.UnsupportedException
import org.welvitra.diary.appcore.entity.Photo

class PhotoSyncDetailItemTypeProvider : ItemTypeProvider<Photo> {
    override fun fromInt(intValue: Int): ItemType {
        return when (PhotosItemType.Type.fromInt(intValue)) {
            PhotosItemType.Type.WAITING_FOR_WIFI -> PhotosItemType.WaitingForWifi()
            PhotosItemType.Type.WAITING_FOR_DRIVE -> PhotosItemType.WaitingForDrive()
            PhotosItemType.Type.FAIL_TO_SYNC -> PhotosItemType.FailToSync()
        }
    }

    override fun fromItem(item: Photo): ItemType {
        // The checks run in order, so a photo flagged both waitingForWifi and waitingForDrive
        // becomes WaitingForWifi. A photo with none of the three flags set throws
        // UnsupportedException, with its id in the message.
        return when {
            item.waitingForWifi -> PhotosItemType.WaitingForWifi()
            item.waitingForDrive -> PhotosItemType.WaitingForDrive()
            item.failedToSync -> PhotosItemType.FailToSync()
            else -> throw UnsupportedException("PhotosItemTypeProvider fromItem, from photo: ${item.id}")
        }
    }

}
