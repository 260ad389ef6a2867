/*
 * Reduces the photo storage's stream of file statuses for one remote photo to a single
 * DownloadPhotoResult, where the first terminal status decides the outcome and auth failures are
 * kept apart from other errors.
 */
package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.firstOrError
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import org.welvitra.diary.core.component.PhotoRemoteStorageAuthException
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.appcore.data.photo.GetFileStatus
import org.welvitra.diary.core.data.repository.RemoteFileSpec

class DownloadPhotoOperation(val photo: String, val remoteFileSpec: RemoteFileSpec, val repositories: Repositories) {

    fun run(): Single<DownloadPhotoResult> {
        return repositories.photoStorage.getRemotePhoto(remoteFileSpec)
            .filter {
                // Only terminal statuses pass, so progress updates never reach the mapping below.
                it is GetFileStatus.Success || it is GetFileStatus.Error
            }
            .firstOrError()
            .map {
                when(it) {
                    is GetFileStatus.Success -> {
                        // The result pairs the caller's photo with the spec's file name; nothing
                        // is read from the status itself.
                        DownloadPhotoResult.Success(photo, remoteFileSpec.fileName)
                    }
                    is GetFileStatus.Error -> {
                        if (it.error is PhotoRemoteStorageAuthException) DownloadPhotoResult.Error.Auth
                        else DownloadPhotoResult.Error.Other(it.error)
                    }
                    else -> {
                        throw IllegalStateException("RequestDownloadPreferThumbnail $it")
                    }

                }
            }
    }

}
