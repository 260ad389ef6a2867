/*
 * Finds the best image file for a photo by trying four sources in order: the usable local
 * original, a downloaded original, the usable local thumbnail, and a downloaded thumbnail. Each
 * source is used only when all earlier ones come up empty. The result is tagged Original or
 * Thumbnail, and the Maybe completes empty when no source yields a file.
 */
package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.maybeOfEmpty
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.firstOrComplete
import com.badoo.reaktive.observable.map as observableMap

import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.component.Connectivity
import org.welvitra.diary.core.data.Original
import org.welvitra.diary.core.data.PhotoFile
import org.welvitra.diary.core.data.Thumbnail
import org.welvitra.diary.core.data.repository.DownloadFileStatus
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.welvitra.diary.core.data.repository.RemoteFileSpec
import org.welvitra.diary.core.extensionFunction.thumbnailTitle
import org.welvitra.diary.core.operation.Operation

class GetBestQualityPhotoFile(val photo: Photo, val photoStorage: PhotoStorage, val connectivity: Connectivity): Operation {

    /**
     * The switchIfEmpty arguments are built as soon as run() is called, so hasInternet and the
     * downloadable flags are read then, not when the Maybe is subscribed.
     */
    fun run(): Maybe<PhotoFile>  {
        // A download counts only once it reaches DownloadFileStatus.Done.Success. If the status
        // stream ends without success, firstOrComplete completes empty and the next fallback is
        // tried.
        return photoStorage.getUsableLocalFile(photo.title).map { PhotoFile(it, Original) }
            .switchIfEmpty(
                if (photo.originalDownloadable && connectivity.hasInternet) photoStorage.getRemoteFile(RemoteFileSpec(photo.title, photo.driveId!!))
                    .filter { it is DownloadFileStatus.Done.Success }.observableMap { it as DownloadFileStatus.Done.Success }.firstOrComplete().map { PhotoFile(it.file, Original) }
                else maybeOfEmpty()
            )
            .switchIfEmpty(photoStorage.getUsableLocalFile(photo.thumbnailTitle()).map { PhotoFile(it, Thumbnail) })
            .switchIfEmpty(
                if (photo.thumbnailDownloadable && connectivity.hasInternet) photoStorage.getRemoteFile(RemoteFileSpec(photo.thumbnailTitle(), photo.thumbnailDriveId!!))
                    .filter { it is DownloadFileStatus.Done.Success }.observableMap { it as DownloadFileStatus.Done.Success }.firstOrComplete().map { PhotoFile(it.file, Thumbnail) }
                else maybeOfEmpty()
            )
    }
}
