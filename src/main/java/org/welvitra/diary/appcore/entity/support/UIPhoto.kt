/*
 * Pairs a Photo with its PhotoFile, which may be null, and passes the entity to UIEntity.
 */
package org.welvitra.diary.appcore.entity.support

import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.data.PhotoFile

data class UIPhoto(
        override val entity: Photo,
        val file: PhotoFile?
): UIEntity<Photo>(entity)
