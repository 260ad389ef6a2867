/*
 * Uploads batches of photos and reports one result per batch. Callers go through request(), which
 * pushes a Request into requestRL. The pipeline built in init uploads that batch's photos on the
 * io scheduler and reports progress to processKeeper. It then publishes a Success or Error tagged
 * with the requestId into resultRL. request() waits on resultRL for that id, and clear() tears
 * down the pipeline.
 */
package org.welvitra.diary.core.component

import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.doOnBeforeComplete
import com.badoo.reaktive.observable.doOnBeforeDispose
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.firstOrError
import com.badoo.reaktive.observable.flatMap
import com.badoo.reaktive.observable.flatMapCompletable
import com.badoo.reaktive.observable.observableOf
import com.badoo.reaktive.observable.onErrorReturn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.single
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.subject.publish.PublishSubject
import org.welvitra.diary.appcore.business.operation.UploadPhotoFromLocalStorage
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.component.BackgroundTask.UploadPhotos
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.toIterableObservable

class PhotosUploader(
        val photoStorage: PhotoStorage,
        val connectivity: Connectivity,
        val repositories: Repositories,
        val processKeeper: ProcessKeeper
) {
    /**
     * The pipeline subscribed in init is the only consumer of this subject. Because flatMap
     * merges, several requests can upload at the same time.
     */
    private val requestRL = PublishSubject<Request>()
    /**
     * Results are not replayed. A listener only sees results emitted after it subscribes, which is
     * why request() subscribes before it pushes.
     */
    private val resultRL = PublishSubject<Result>()
    data class Request(val photos: List<Photo>, val requestId: Int)

    sealed class Result(val requestId: Int) {
        class Success(requestId: Int): Result(requestId)
        class Error(requestId: Int, val error: Throwable): Result(requestId)
    }

    fun clear()  {
        disposable?.dispose()
    }
    /**
     * Assigned once in init. Disposing it also stops any uploads that are still running.
     */
    private var disposable: Disposable? = null

    init {
        disposable = requestRL
                .flatMap {request ->
                    var progress: Int = 0
                    processKeeper.register(UploadPhotos(progress = progress, total = request.photos.size, isCompleted = false))
                    // The first failing upload ends this stream. onErrorReturn then turns the
                    // error into a Result.Error, so the outer stream keeps serving later requests.
                    request.photos.toIterableObservable()
                            .subscribeOn(DI.schedulers.ios)
                            .doOnBeforeNext { photo ->
                                progress += 1
                                processKeeper.update(UploadPhotos(progress = progress, total = request.photos.size, isCompleted = false))
                            }
                            .flatMapCompletable { photo ->
                                UploadPhotoFromLocalStorage(photo, repositories, photoStorage).run()
                            }
                            .andThen(observableOf(Result.Success(request.requestId) as Result))
                            .onErrorReturn { error ->
                                Result.Error(request.requestId, error)
                            }.doOnBeforeComplete {
                                // Runs for both Success and Error, because onErrorReturn completes
                                // normally after its item. The count reported is however many
                                // photos were started.
                                processKeeper.completed(UploadPhotos(progress = progress, total = request.photos.size, isCompleted = true))
                            }
                }
                .doOnBeforeDispose {
                    loge { "PhotosUploader disposed: " }
                }
                .subscribe(onNext = {
                    resultRL.onNext(it)
                }, onError = {logException(it)})
    }

    /**
     * The returned Single completes with the first result carrying this requestId, so requestIds
     * are expected to be distinct. Disposing the Single stops only the wait, not the upload.
     */
    fun request(request: Request): Single<Result> {
        return single { emitter ->
            emitter.setDisposable(
                    resultRL.filter { it.requestId == request.requestId }.firstOrError()
                            .subscribe(onSuccess = { emitter.onSuccess(it) }, onError = { emitter.onError(it) })
            )
            // Emitted only after the filtered listener above is attached, so a fast result cannot
            // slip past it.
            requestRL.onNext(request)
        }
    }
}
