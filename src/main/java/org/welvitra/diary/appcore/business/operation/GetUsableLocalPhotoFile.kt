package org.welvitra.diary.appcore.business.operation

import io.reactivex.Maybe
import org.welvitra.diary.appcore.architecture.Operation
import org.welvitra.diary.appcore.data.Original
import org.welvitra.diary.appcore.data.PhotoFile
import org.welvitra.diary.appcore.data.Thumbnail
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.extensionFunction.thumbnailTitle

/**
 * The photo's usable local file, the preferred kind first and the other when it has none; empty
 * when neither is usable. Tagged Thumbnail or Original.
 */
class GetUsableLocalPhotoFile(
        val photo: Photo,
        val photoStorage: PhotoStorage,
        val preferThumbnail: Boolean = true
) : Operation {
    fun run(): Maybe<PhotoFile> {
        val thumbnail = photoStorage.getUsableLocalFile(photo.thumbnailTitle()).map { PhotoFile(it, Thumbnail) }
        val original = photoStorage.getUsableLocalFile(photo.title).map { PhotoFile(it, Original) }
        return if (preferThumbnail) thumbnail.switchIfEmpty(original) else original.switchIfEmpty(thumbnail)
    }
}
