/*
 * Turns a photo download request into a Completable: a success result completes, and an error
 * result fails with DownloadPhotoFailedException wrapping the downloader's error.
 */
package org.welvitra.diary.appcore.business.operation

import io.reactivex.Completable
import org.welvitra.diary.appcore.component.PhotosDownloader

class DownloadPhotoFile (val fileName: String, val driveId: String, val photosDownloader: PhotosDownloader){
    /**
     * defer builds the request only on subscription, so each subscriber starts its own download.
     */
    fun run(): Completable = Completable.defer {
        photosDownloader.requestForResult(PhotosDownloader.Request(fileName, driveId))
                .flatMapCompletable {
                    when (it) {
                        is PhotosDownloader.Result.Success -> Completable.complete()
                        is PhotosDownloader.Result.Error -> Completable.error(DownloadPhotoFailedException(it.error))
                    }
                }
    }
}
