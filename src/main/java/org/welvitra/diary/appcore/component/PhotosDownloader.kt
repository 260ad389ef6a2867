/*
 * Downloads photos through PhotoStorage.getRemotePhoto and publishes each outcome. Callers push a
 * Request into the requests relay. A single pipeline, built in init, drops repeats, spaces
 * requests 500 ms apart and downloads them concurrently on the io scheduler. Each finished
 * download becomes a Result on the results relay. requestForResult matches a request to its Result
 * by equality, and clear ends the pipeline.
 */
package org.welvitra.diary.appcore.component

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.welvitra.diary.appcore.data.photo.GetFileStatus
import org.welvitra.diary.appcore.data.photo.LoadRemotePhotoSpec
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.extensionFunction.getStringStackTrace
import org.welvitra.diary.appcore.extensionFunction.logException
import org.welvitra.diary.appcore.extensionFunction.loge
import org.joda.time.DateTime
import java.util.concurrent.TimeUnit

class PhotosDownloader(val storage: PhotoStorage) {
    private val requests = PublishRelay.create<Request>()
    private val results = PublishRelay.create<Result>()

    private var disposable: Disposable? = null

    init {
        // The distinct key is the drive id plus the current date-time floored to the minute. For
        // example, requests for id "a" at 10:15:05 and 10:15:50 share a key, so the second is
        // dropped, while one at 10:16:01 passes. Seen keys are kept for the pipeline's lifetime.
        // concatMap releases queued requests one by one, each after a 500 ms delay. flatMap then
        // lets downloads overlap. Only Success and Error statuses become a Result.
        disposable = requests
            // the same drive id is only requested once within the same minute of the day
            .distinct { request -> request.driveId to DateTime().minuteOfDay().roundFloorCopy() }
            .concatMap { request -> Observable.just(request).delay(500, TimeUnit.MILLISECONDS) }
            .flatMap { request ->
                storage
                    .getRemotePhoto(LoadRemotePhotoSpec(request.fileName, request.driveId))
                    .subscribeOn(Schedulers.io())
                    .filter { status -> status is GetFileStatus.Success || status is GetFileStatus.Error }
                    .map { status ->
                        when (status) {
                            is GetFileStatus.Success -> Result.Success(request)
                            is GetFileStatus.Error -> Result.Error(request, status.error)
                            else -> throw IllegalArgumentException("File status when download: $status")
                        }
                    }
            }
            .subscribe(
                { result ->
                    results.accept(result)

                    // The callback runs only for successes, after the result has already been
                    // pushed to subscribers.
                    if (result.isSuccess) result.request.doOnCompleted()

                },
                {
                    // A failure that reaches here ends the pipeline, so later requests get no
                    // download or result.
                    logException(it)
                }
            )

    }

    fun request(request: Request) {
        requests.accept(request)
    }

    /**
     * Emits the first Result whose request equals this one, comparing fileName, driveId and the
     * callback. An Error is logged and emitted as a value, not as onError. A request dropped as a
     * repeat gets no Result, so the Single then never emits.
     */
    fun requestForResult(request: Request): Single<Result> {
        requests.accept(request)
        // results is a PublishRelay, so only results produced after the Single is subscribed are
        // seen. Each result arrives at least 500 ms after its request is accepted.
        return results
            .filter { result -> result.request == request }
            .firstOrError()
            .doOnSuccess { result -> if (result is Result.Error) loge { "PhotosDownloader request: error: ${result.error.getStringStackTrace()}" } }
    }

    /**
     * Disposes the pipeline but keeps the relays, so later requests are accepted and never
     * processed.
     */
    fun clear() {
        disposable?.dispose()
    }

    data class Request(
        val fileName: String,
        val driveId: String,
        val doOnCompleted: () -> Unit = {}
    )

    /**
     * isSuccess is true only for Success, and Error also carries the throwable.
     */
    sealed class Result(
        val request: Request,
        val isSuccess: Boolean
    ) {
        class Success(request: Request): Result(request, true)
        class Error(request: Request, val error: Throwable): Result(request, false)
    }

}
