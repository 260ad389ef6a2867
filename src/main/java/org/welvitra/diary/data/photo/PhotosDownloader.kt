/*
 * Serves photo download requests through one shared pipeline. request() pushes a Request into a
 * relay, and equal requests already in flight are dropped. Each remaining request downloads on the
 * io scheduler, and its terminal status is published as a Result that callers pick out by Request
 * equality. The inFlight set is shared between the filter and map steps, so it is locked on each
 * access.
 */
package org.welvitra.diary.data.photo

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.welvitra.diary.data.repository.photo.storage.GetFileStatus
import org.welvitra.diary.data.repository.photo.storage.LoadRemotePhotoSpec
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.joda.time.DateTime

class PhotosDownloader(val storage: PhotoStorage) {
    private val requestRelay = PublishRelay.create<Request>()
    private val resultRelay = PublishRelay.create<Result>()
    private val inFlight = HashSet<Request>()

    init {
        requestRelay
                // the same request is let through only once while its download is in flight
                .filter { synchronized(inFlight) { inFlight.add(it) } }
                .flatMap { request ->
                    storage.getRemotePhoto(LoadRemotePhotoSpec(request.fileName, request.driveId))
                            .subscribeOn(Schedulers.io())
                            .filter { it is GetFileStatus.Success || it is GetFileStatus.Error }
                            .map {
                                // Removing the request before its Result is published lets a later
                                // equal request start a new download.
                                synchronized(inFlight) { inFlight.remove(request) }
                                when(it) {
                                    is GetFileStatus.Success -> Result.Success(request = request)
                                    is GetFileStatus.Error -> Result.Error(request = request, error = it.error)
                                    else -> throw IllegalArgumentException("File status when download: $it")
                                }
                            }
                }
                .subscribe { resultRelay.accept(it) }
    }

    fun request(request: Request): Single<Result> {
        // cache() and the empty subscribe attach to resultRelay before the request is sent, so a
        // Result that arrives early is kept; a duplicate caller receives the first download's
        // Result.
        val result = resultRelay.filter { it.request == request }.firstOrError().cache()
        result.subscribe({}, {})
        requestRelay.accept(request)
        return result
    }

    data class Request(val fileName: String, val driveId: String)

    sealed class Result private constructor(val request: Request, val isSuccess: Boolean) {
        class Success(request: Request): Result(request, true)
        class Error(request: Request, val error: Throwable): Result(request, false)
    }
}
