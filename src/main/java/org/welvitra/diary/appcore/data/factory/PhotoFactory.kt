/*
 * Builds new Photo records for an item that can hold photos. toAddToContainer takes a fresh id
 * from the IdGenerator, gets the title from createTitleForPhoto, and sets dateTaken from the EXIF
 * time when EXIF data is given.
 */
package org.welvitra.diary.appcore.data.factory

import org.welvitra.diary.appcore.component.ExifInfo
import org.welvitra.diary.appcore.data.IdGenerator
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.appcore.entity.support.PhotoSyncState

/**
 * Builds Photo records for items that can hold photos; the sync state is always waiting for Wi-Fi (code 1) here.
 */
object PhotoFactory {
    fun toAddToContainer(exif: ExifInfo?, order: Double, fileExtension: String, container: Item<out HasPhoto>, deviceId: String, idGenerator: IdGenerator, group: Int?): Photo {
        val photo = Photo(
                id = idGenerator.idForModel(PhotoModel),
                title = createTitleForPhoto(container.modelType, container.id, fileExtension),
                order = order,
                fromDevice = deviceId,
                syncState = PhotoSyncState.WaitingForWifi,
                group = group
        )
        // A failure while reading the EXIF time is printed and swallowed, so the photo is still
        // returned, only without dateTaken.
        try {
            if (exif != null)
                photo.dateTaken = exif.time
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return photo
    }

    /**
     * The title joins the model type, the container id and the current millis, with no separator
     * between the id and the millis. For example, "activities", "a1", 123 and "jpg" give
     * "activities_a1123.jpg".
     */
    fun createTitleForPhoto(modelType: String, photoContainerId: String, fileExtension: String): String {
        val s = System.currentTimeMillis()
        return "${modelType}_$photoContainerId$s.$fileExtension"
    }
}
