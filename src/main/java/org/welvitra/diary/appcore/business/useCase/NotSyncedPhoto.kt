/*
 * Sorts unsynced photos into photos that can still be uploaded and photos that failed. Each case
 * has the photo and an optional container. ThisDevice adds a local File, and AnotherDevice adds
 * the id of the device that holds it. Because the class is sealed, a when over it must cover
 * ThisDevice, AnotherDevice and Failed.
 */
package org.welvitra.diary.appcore.business.useCase

import entity.ContainMedia
import entity.Photo
import entity.support.Item
import java.io.File

sealed class NotSyncedPhoto(open val photo: Photo, open val container: Item<ContainMedia>?) {

    sealed class CanUpload(override val photo: Photo, override val container: Item<ContainMedia>?): NotSyncedPhoto(photo, container) {
        data class ThisDevice(override val photo: Photo, override val container: Item<ContainMedia>?, val file: File): CanUpload(photo, container)
        data class AnotherDevice(override val photo: Photo, override val container: Item<ContainMedia>?, val deviceId: String): CanUpload(photo, container)
    }

    data class Failed(override val photo: Photo, override val container: Item<ContainMedia>?): NotSyncedPhoto(photo, container)

}
