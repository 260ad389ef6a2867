/*
 * Resolves a file to display for a photo as a Maybe of PhotoFile tagged Thumbnail or Original,
 * completing empty when no source yields one. Each source is tried in turn through switchIfEmpty,
 * with local storage before remote download. When webp can be shown or the photo's schema is 1 or
 * higher, the thumbnail is tried before the original at each stage; otherwise only the original is
 * considered.
 */
package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.maybeOfEmpty
import com.badoo.reaktive.maybe.switchIfEmpty
import operation.GetRemotePhoto
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.component.Connectivity
import org.welvitra.diary.core.data.Original
import org.welvitra.diary.core.data.PhotoFile
import org.welvitra.diary.core.data.Thumbnail
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.welvitra.diary.core.extensionFunction.thumbnailTitle
import org.welvitra.diary.core.operation.Operation

class GetUsablePhotoFile(
    val photo: Photo,
    val storage: PhotoStorage,
    val canDisplayWebp: Boolean
): Operation {
    fun run(): Maybe<PhotoFile> {
        // Example: schema 0 with canDisplayWebp false takes the original-only branch, while schema
        // 1 takes the thumbnail-first branch even without webp support.
        return if (canDisplayWebp || photo.schema >= 1) {
            storage.getUsableLocalFile(photo.thumbnailTitle())
                    .map {
                        PhotoFile(it, Thumbnail)
                    }
                    .switchIfEmpty(
                            storage.getUsableLocalFile(photo.title)
                                    .map {
                                        PhotoFile(it, Original)
                                    }
                    )
                    .switchIfEmpty(
                            if (Connectivity().hasInternet && photo.thumbnailDownloadable) {
                                // thumbnailDriveId must be non-null whenever thumbnailDownloadable
                                // is true, or the !! throws from run() itself instead of yielding
                                // an empty Maybe.
                                GetRemotePhoto(photo.thumbnailTitle(), photo.thumbnailDriveId!!, storage).run()
                                        .map {
                                            PhotoFile(it, Thumbnail)
                                        }
                            } else {
                                // An empty Maybe lets the chain fall through to the remote
                                // original attempt.
                                maybeOfEmpty()
                            }
                    )
                    .switchIfEmpty(
                            if (Connectivity().hasInternet && photo.originalDownloadable) {
                                GetRemotePhoto(photo.title, photo.driveId!!, storage).run()
                                        .map {
                                            PhotoFile(it, Original)
                                        }
                            } else {
                                maybeOfEmpty()
                            }
                    )
        } else {
            // Original-only chain: local original, then remote original when online and
            // originalDownloadable, else empty.
            storage.getUsableLocalFile(photo.title)
                    .map {
                        PhotoFile(it, Original)
                    }
                    .switchIfEmpty(
                            if (Connectivity().hasInternet && photo.originalDownloadable) {
                                GetRemotePhoto(photo.title, photo.driveId!!, storage).run()
                                        .map {
                                            PhotoFile(it, Original)
                                        }
                            } else {
                                maybeOfEmpty()
                            }
                    )

        }
    }
}
