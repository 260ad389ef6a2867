/*
 * Finds a usable local file for a photo in PhotoStorage, trying the thumbnail name or the original
 * name first as preferThumbnail says. It falls back to the other name only when the first lookup
 * completes empty. The result is tagged Thumbnail or Original in a PhotoFile, and the Maybe is
 * empty only when both lookups are empty.
 */
package org.welvitra.diary.core.operation.photo

import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.switchIfEmpty

import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.data.Original
import org.welvitra.diary.core.data.PhotoFile
import org.welvitra.diary.core.data.Thumbnail
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.welvitra.diary.core.extensionFunction.thumbnailTitle
import org.welvitra.diary.core.operation.Operation

class GetUsableLocalPhotoFile(
        val photo: Photo,
        val photoStorage: PhotoStorage,
        val preferThumbnail: Boolean = true
) : Operation {
    /**
     * Errors from the first lookup propagate rather than trigger the fallback, since switchIfEmpty
     * reacts only to empty completion; the fallback Maybe is built eagerly but subscribed only
     * then.
     */
    fun run(): Maybe<PhotoFile> =
            if (preferThumbnail)
                photoStorage.getUsableLocalFile(photo.thumbnailTitle())
                        .map { PhotoFile(it, Thumbnail) }
                        .switchIfEmpty (
                                photoStorage.getUsableLocalFile(photo.title)
                                        .map { PhotoFile(it, Original) }
                        )
            else
                photoStorage.getUsableLocalFile(photo.title)
                        .map { PhotoFile(it, Original) }
                        .switchIfEmpty(
                                photoStorage.getUsableLocalFile(photo.thumbnailTitle())
                                        .map { PhotoFile(it, Thumbnail) }
                        )
}
