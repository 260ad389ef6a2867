/*
 * Runs photo uploads in the background. request() pushes a Request into a relay, and the init
 * pipeline uploads every listed photo through UploadPhotoFromLocalStorage on the io scheduler
 * while reporting progress to ProcessKeeper. Each request then yields one Result on a second
 * relay, and callers pick theirs out by requestId. Requests are processed concurrently through
 * flatMap until clear() disposes the pipeline.
 */
package org.welvitra.diary.appcore.component.photo

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

import org.welvitra.diary.appcore.business.operation.UploadPhotoFromLocalStorage
import org.welvitra.diary.appcore.component.BackgroundTask
import org.welvitra.diary.appcore.component.Connectivity
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.component.ProcessKeeper
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.logException
import org.welvitra.diary.appcore.extensionFunction.toIterableObservable

class PhotosUploader(
        val photoStorage: PhotoStorage,
        val connectivity: Connectivity,
        val repositories: Repositories,
        val processKeeper: ProcessKeeper
) {

    data class Request(val photos: List<Photo>, val requestId: Int)

    /**
     * The private constructor limits results to the Success and Error subclasses declared inside.
     */
    abstract class Result private constructor(val requestId: Int) {
        class Success(requestId: Int) : Result(requestId)
        class Error(requestId: Int, val error: Throwable) : Result(requestId)
    }

    private val requests: PublishRelay<Request> = PublishRelay.create()
    private val results: PublishRelay<Result> = PublishRelay.create()

    private var disposable: Disposable? = null

    init {
        disposable = requests
                .flatMap {request ->
                    var progress = 0
                    processKeeper.register(BackgroundTask.UploadPhotos(progress, request.photos.size, false))
                    request.photos.toIterableObservable()
                            .subscribeOn(DI.schedulers.ios)
                            .doOnNext {
                                // Counts photos as they are emitted, before their upload finishes,
                                // so with three photos the task reports 1, 2 and then 3 of 3.
                                progress ++
                                processKeeper.update(BackgroundTask.UploadPhotos(progress, request.photos.size, false))

                            }
                            .flatMapCompletable {
                                UploadPhotoFromLocalStorage(it, repositories, photoStorage).run()
                            }
                            .andThen(Observable.just<Result>(Result.Success(request.requestId)))
                            .onErrorReturn { Result.Error(request.requestId, it) }
                            .doOnComplete {
                                // Runs for failures too, because onErrorReturn turns an upload
                                // error into an Error emission followed by normal completion.
                                processKeeper.completed(BackgroundTask.UploadPhotos(progress, request.photos.size, true))
                            }
                }
                .doOnDispose {
                    loge { "PhotosUploader disposed: " }
                }
                .subscribe({
                    results.accept(it)
                }, {
                    logException(it)
                })

    }

    fun request(request: Request): Single<Result> {
        // The cached Single is subscribed before the request is pushed, because PublishRelay does
        // not replay a result emitted while nobody listens. Two requests sharing an id both
        // receive the first matching result.
        val result = results.filter { it.requestId == request.requestId }.firstOrError().cache()
        result.subscribe({ }, { })
        requests.accept(request)
        return result
    }

    fun clear() {
        disposable?.dispose()
    }

}
