/*
 * Joins three photo groups (waiting for wifi, waiting for Google Drive, failed to sync) into one
 * adapter sequence. Each photo becomes an adapter item that carries its item type and
 * selection-dependent scrolling. The first photo of each group also gets a title as its top
 * widget.
 */
package org.welvitra.diary.feature.adapter.photo

import org.welvitra.diary.android.adapter.BaseItemsProvider
import org.welvitra.diary.android.adapter.TopView
import org.welvitra.diary.models.Photo
import org.welvitra.diary.utils.CompositeList

class PhotosSyncInfoItemProvider(
        private val waitingForWifiPhotos: List<Photo>,
        private val waitingForDrivePhotos: List<Photo>,
        private val failToSyncPhotos: List<Photo>) :
        BaseItemsProvider<PhotosAdapterItem, Photo, PhotoSyncDetailItemTypeProvider>(
                itemsData = CompositeList(arrayListOf(waitingForWifiPhotos, waitingForDrivePhotos, failToSyncPhotos)),
                itemTypeProvider = PhotoSyncDetailItemTypeProvider()
        ) {

    override fun convertItemDataToAdapterItem(item: Photo, index: Int): PhotosAdapterItem {
        // A photo gets a title when it equals a group's first element. If it heads more than one
        // group, the earlier branch wins. For example, a photo at the head of both the wifi and
        // the failed lists gets only "Waiting for wifi".
        val t = when {
            item == waitingForWifiPhotos.firstOrNull() -> TopView.Title("Waiting for wifi")
            item == waitingForDrivePhotos.firstOrNull() -> TopView.Title("Waiting for Google Drive")
            item == failToSyncPhotos.firstOrNull() -> TopView.Title("Fail to sync")
            else -> null
        }
        return PhotosAdapterItem(
                itemType = getItemType(item) as PhotosItemType,
                itemData = item,
                topWidget = t,
                scrollable = !isSelected(item)
        )
    }
}
