/*
 * Downloads a photo's remote file as one asynchronous result, trying the preferred size first and,
 * only if storage reports it NotFound, the other size once. The photo supplies both file specs;
 * each attempt is a DownloadFileOperation run inside a coroutine and bridged into a Reaktive
 * Single, and flatMap chains the fallback onto the first status.
 */
package operation.photo

import value.RemoteStorageId
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.singleOfError

import org.welvitra.diary.appcore.business.operation.DownloadFileOperation
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.DownloadFileStatus
import org.welvitra.diary.core.data.repository.RemoteFileSpec
import org.welvitra.diary.core.operation.Operation

class DownloadPhotoFileOperation(
        val downloadablePhoto: Photo,
        val repositories: Repositories,
        val preferThumbnail: Boolean
): Operation {

    fun run(): Single<DownloadFileStatus.Done> {
        // Precondition checked eagerly: a non-downloadable photo throws IllegalArgumentException
        // here, before any Single exists, instead of emitting an error.
        require(downloadablePhoto.downloadable)
        val fileSpec = downloadablePhoto.getRemoteFileSpec(preferThumbnail)
        if (fileSpec == null) {
            // A missing spec is reported as an error Single, so callers receive it on subscribe
            // rather than as a thrown exception.
            return singleOfError(IllegalArgumentException("DownloadPhotoFileOperation no download spec, photo: $downloadablePhoto"))
        } else {
            return singleFromCoroutine { DownloadFileOperation(fileSpec.fileName, RemoteStorageId.GoogleDrive(fileSpec.driveId), repositories)
                    .run() }
                    .flatMap { done ->
                        // if notFound, check alternative size
                        if (done is DownloadFileStatus.Done.Error.NotFound) {
                            val alternativeSpec = downloadablePhoto.getRemoteFileSpec(!preferThumbnail)
                            // No retry when the other size has no spec or yields an equal spec,
                            // because downloading the same file again would only repeat NotFound.
                            if (alternativeSpec == null || alternativeSpec == fileSpec) {
                                singleOf(done)
                            } else {
                                // Whatever status this second attempt returns replaces the first
                                // NotFound; there is no further fallback.
                                singleFromCoroutine { DownloadFileOperation(alternativeSpec.fileName, RemoteStorageId.GoogleDrive(alternativeSpec.driveId), repositories).run() }
                            }
                        } else singleOf(done)
                    }
        }
    }
}
