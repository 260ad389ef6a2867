package org.welvitra.diary.business.factory

import androidx.exifinterface.media.ExifInterface
import org.welvitra.diary.data.Item
import org.welvitra.diary.models.Photo

/** Builds the Realm photo models. */
object PhotoFactory {
    /**
     * A new photo to add to the container: titled after the container, marked from this device and
     * not synced, dated by the EXIF date taken when there is one.
     */
    fun toAddToContainer(exif: ExifInterface?, container: Item<*>): Photo =
            Photo.newInstantToCreateAndAdd(exif, container.firebaseLocation, container.id)
}
