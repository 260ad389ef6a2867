/*
 * Downloads one photo file through PhotosDownloader and turns its result into either completion or
 * an error.
 */
package org.welvitra.diary.entity.operation

import io.reactivex.Completable
import org.welvitra.diary.data.photo.PhotosDownloader

class DownloadPhotoFile(
		val fileName: String,
		val driveId: String,
		val photosDownloader: PhotosDownloader
) {
	
	fun run(): Completable {
		// defer sends a fresh request on each subscription, not when run() is called.
		return Completable.defer {
			photosDownloader.request(PhotosDownloader.Request(fileName, driveId))
					.flatMapCompletable {
						when (it) {
							is PhotosDownloader.Result.Success -> Completable.complete()
							is PhotosDownloader.Result.Error -> Completable.error(it.error)
						}
					}
		}
	}
	
}
