/*
 * Pairs a photo with its HasPhoto container and an optional file.
 */
package org.welvitra.diary.appcore.entity.support.photo

import java.io.File
import org.welvitra.diary.appcore.entity.Activity
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.Photo

data class UIPhoto(
        val photo: Photo,
        val container: HasPhoto,
        val file: File?
) {
    companion object {
        /**
         * Placeholder: new Photo, new Activity as container, null file.
         */
        fun empty() = UIPhoto(Photo(), Activity(), null)
    }
}
