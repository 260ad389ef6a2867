package org.welvitra.diary.core.component

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.concatMap
import com.badoo.reaktive.observable.delay
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.firstOrError
import com.badoo.reaktive.observable.flatMap
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.observableOf
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.doOnBeforeSuccess
import com.badoo.reaktive.subject.publish.PublishSubject
import org.joda.time.DateTime
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.data.repository.DownloadFileStatus
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.welvitra.diary.core.data.repository.RemoteFileSpec
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.thumbnailTitle
import org.welvitra.diary.core.getStringStackTrace

/**
 * Prefers the thumbnail's drive id over the full photo's; throws when the photo has neither id.
 */
fun Photo.toDownloadRequest() : PhotosDownloader.Request {
    return if (thumbnailDriveId != null) {
        PhotosDownloader.Request(thumbnailTitle(), thumbnailDriveId!!)
    } else {
        if (driveId != null) {
            PhotosDownloader.Request(title, driveId!!)
        } else {
            throw IllegalArgumentException("Photo.toDownloadRequest error with photo: $id")
        }
    }
}

/**
 * Downloads photo files one request at a time, half a second apart. A drive id asked for again
 * within the same minute of the day is downloaded only once.
 */
class PhotosDownloader(val storage: PhotoStorage) {
    private val requests = PublishSubject<Request>()
    private val results = PublishSubject<Result>()
    private val requested = mutableSetOf<Pair<String, DateTime>>()

    private val disposable: Disposable = requests
        .filter { request -> synchronized(requested) { requested.add(request.driveId to DateTime().minuteOfDay().roundFloorCopy()) } }
        .concatMap { request -> observableOf(request).delay(500, DI.schedulers.computation) }
        .flatMap { request ->
            storage.getRemoteFile(RemoteFileSpec(request.fileName, request.driveId))
                .subscribeOn(DI.schedulers.ios)
                .filter { status -> status is DownloadFileStatus.Done }
                .map { status ->
                    when (status) {
                        is DownloadFileStatus.Done.Success -> Result.Success(request)
                        is DownloadFileStatus.Done.Error.NotFound -> Result.Error(request, IllegalStateException("File not found: ${status.spec}"))
                        is DownloadFileStatus.Done.Error.Other -> Result.Error(request, status.error)
                        is DownloadFileStatus.Done.Error.Auth -> Result.Error(request, RemoteStorageAuthException(status.message))
                        is DownloadFileStatus.OnProgress -> throw IllegalArgumentException("File status when download: $status")
                    }
                }
        }
        .subscribe(
            onError = { logException(it) },
            onNext = { result ->
                results.onNext(result)
                // doOnCompleted runs only on success; failures reach only the results.
                if (result.isSuccess) result.request.doOnCompleted()
            }
        )

    fun request(request: Request) {
        requests.onNext(request)
    }

    /**
     * Only results that arrive after the returned Single is subscribed are seen.
     */
    fun requestForResult(request: Request): Single<Result> {
        requests.onNext(request)
        return results
            .filter { result -> result.request == request }
            .firstOrError()
            .doOnBeforeSuccess { result -> if (result is Result.Error) loge { "PhotosDownloader request: error: ${result.error.getStringStackTrace()}" } }
    }

    /**
     * After this, requests are no longer downloaded.
     */
    fun clear() {
        disposable.dispose()
    }

    data class Request(
        val fileName: String,
        val driveId: String,
        val doOnCompleted: () -> Unit = {}
    )

    sealed class Result(
        val request: Request,
        val isSuccess: Boolean
    ) {
        class Success(request: Request) : Result(request, true)
        class Error(request: Request, val error: Throwable) : Result(request, false)
    }
}
