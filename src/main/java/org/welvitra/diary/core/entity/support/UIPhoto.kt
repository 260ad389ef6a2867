/*
 * Pairs a photo entity with its file, which may be null.
 */
package org.welvitra.diary.core.entity.support

import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.data.PhotoFile

data class UIPhoto(
    override val entity: Photo,
    val file: PhotoFile?
): UIEntity<Photo>(entity)
