/*
 * Groups the photo use cases, each a UseCase whose execute() opens its own Realm through
 * getNewRealm, runs one photo operation or repository query against it, and maps the outcome to
 * that use case's nested Success or Error result. The Realm is handed to every step of the chain
 * and closed when the stream ends or, in the download case, as soon as the photo's fields have
 * been copied. The upload-style cases also report progress to a ProcessKeeper, calling register
 * first, update as work advances and completed at the end, each time with a forUploadingPhoto
 * task.
 */
package org.welvitra.diary.business.usecase

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import org.welvitra.diary.android.Connectivity
import org.welvitra.diary.android.process.BackgroundTask
import org.welvitra.diary.android.process.forUploadingPhoto
import org.welvitra.diary.appcore.component.ProcessKeeper
import org.welvitra.diary.base.architecture.ErrorResult
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.base.architecture.SuccessResult
import org.welvitra.diary.base.architecture.UseCase
import org.welvitra.diary.data.Item
import org.welvitra.diary.data.LoadPhotoException
import org.welvitra.diary.data.photo.PhotosDownloader
import org.welvitra.diary.data.repository.PhotosContainerRepository
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.photo.PhotoInfo
import org.welvitra.diary.data.repository.photo.PhotoRepository
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.entity.AddNewPhotoOperation
import org.welvitra.diary.entity.DeletePhoto
import org.welvitra.diary.entity.GetDisplayablePhotoFile
import org.welvitra.diary.entity.SwatchExtractor
import org.welvitra.diary.entity.operation.DownloadPhotoFile
import org.welvitra.diary.entity.operation.UploadPhoto
import org.welvitra.diary.models.Photo
import org.welvitra.diary.procedure.SetPhotoOperation
import org.welvitra.diary.screen.base.PhotosContainer
import org.welvitra.diary.screen.base.SinglePhotoContainer
import org.welvitra.diary.utils.extensionFunction.getNewRealm
import org.welvitra.diary.utils.extensionFunction.getSchedulers
import org.welvitra.diary.appcore.extensionFunction.isUsable
import org.welvitra.diary.utils.extensionFunction.thumbnailTitle
import org.welvitra.diary.utils.extensionFunction.toSuccessOrError
import org.welvitra.diary.utils.extensionFunction.toSuccessOrErrorCloseRealm

class PhotoUseCase {

    /**
     * Adds every PhotoInfo to the container, emitting one AddPhotoSuccess per photo, and stops at
     * the first failure.
     */
    data class AddPhotosToContainer(val photosInfo: List<PhotoInfo>,
                                    val photoRepository: PhotoRepository,
                                    val containerRepository: PhotosContainerRepository<out PhotosContainer>,
                                    val container: Item<out PhotosContainer>,
                                    val processKeeper: ProcessKeeper,
                                    val connectivity: Connectivity,
                                    val photoStorage: PhotoStorage): UseCase() {

        override fun execute(): Observable<Result> {
            // Number of photos handled so far, reported as upload progress
            var uploadedCount = 0
            // Registration happens when execute() is called, not when the returned Observable is
            // subscribed, and reports 0 of the list size.
            processKeeper.register(BackgroundTask.forUploadingPhoto(uploadedCount, photosInfo.size, false))

            return Observable.create<Result> { emitter ->
                val newRealm = getNewRealm()
                Observable.fromIterable(photosInfo)
                        .doOnNext {
                            // The count rises as each PhotoInfo enters the stream, before its
                            // operation finishes; with 3 photos the first item reports 1 of 3.
                            uploadedCount++
                            processKeeper.update(BackgroundTask.forUploadingPhoto(uploadedCount, photosInfo.size, false))
                        }
                        .flatMap {
                            // Every AddNewPhotoOperation shares the one newRealm, which is closed
                            // only by the error or completion callbacks below.
                            AddNewPhotoOperation(it, container, photoRepository, containerRepository, photoStorage, newRealm)
                                    .run().toObservable()
                        }
                        .subscribe({ (photoId, photoFile) ->
                            emitter.onNext(AddPhotoSuccess(photoId, container, photoFile))
                        }, {
                            // A failure is emitted as an ordinary Error item and then the emitter
                            // completes, so subscribers never get onError; photos not yet handled
                            // are dropped because the inner stream has terminated.
                            emitter.onNext(Error(it))
                            newRealm.close()
                            emitter.onComplete()
                            // On failure the count can be below the total: a failure on the second
                            // of 5 photos reports 2 of 5.
                            processKeeper.completed(BackgroundTask.forUploadingPhoto(uploadedCount, photosInfo.size, true))
                        }, {
                            newRealm.close()
                            emitter.onComplete()
                            // On normal completion every item has passed doOnNext, so the count
                            // equals photosInfo.size.
                            processKeeper.completed(BackgroundTask.forUploadingPhoto(uploadedCount, photosInfo.size, true))
                        })
            }.subscribeOn(getSchedulers().ios)
        }

        data class AddPhotoSuccess(val photoId: String, val container: Item<out PhotosContainer>, val photoFile: File): Result()
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Runs UploadPhoto on a fresh Realm and passes that Realm, the Success object and the Error
     * constructor to toSuccessOrErrorCloseRealm.
     */
    data class Upload(val id: String, val storage: PhotoStorage, val repository: PhotoRepository): UseCase() {
        override fun execute(): Observable<Result> {
            val newRealm = getNewRealm()
            return UploadPhoto(id, repository, storage, newRealm).run()
                .toSuccessOrErrorCloseRealm(Success, newRealm, ::Error)
        }

        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)
    }

    /**
     * Same shape as Upload, but runs DeletePhoto.
     */
    data class Delete(val id: String, val storage: PhotoStorage, val repository: PhotoRepository): UseCase() {
        override fun execute(): Observable<Result> {
            val newRealm = getNewRealm()
            return DeletePhoto(id, repository, storage, newRealm).run()
                    .toSuccessOrErrorCloseRealm(Success, newRealm, ::Error)
        }

        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)
    }

    data class SetPhotoToSinglePhotoContainer(val photoInfo: PhotoInfo, val container: Item<out SinglePhotoContainer>,
                                              val photoRepository: PhotoRepository, val containerRepository: PhotosContainerRepository<out SinglePhotoContainer>,
                                              val photoStorage: PhotoStorage, val processKeeper: ProcessKeeper): UseCase() {
        override fun execute(): Observable<Result> {
            // Registers a single-photo task at execute() time; there is no intermediate update,
            // only this 0 of 1 and the final 1 of 1.
            processKeeper.register(BackgroundTask.forUploadingPhoto(0, 1, false))
            return Single.create<Result> { emitter ->
                val newRealm = getNewRealm()
                // doOnEvent closes the Realm on either success or error, before the callbacks
                // below run.
                SetPhotoOperation(photoInfo, container, photoRepository, containerRepository, photoStorage, newRealm).execute()
                        .doOnEvent { _, _ -> newRealm.close() }
                        .subscribe({ photoId ->
                            emitter.onSuccess(Success(photoId.id))
                        }, {
                            // Errors go out through onSuccess as an Error result, so the Single
                            // always succeeds and the doOnComplete below runs in both cases.
                            emitter.onSuccess(Error(it))
                        })
            }.subscribeOn(getSchedulers().ios)
                    .toObservable()
                    .doOnComplete {
                        // Fires after the one result has been emitted, whether that result is
                        // Success or Error.
                        processKeeper.completed(BackgroundTask.forUploadingPhoto(1, 1, true))
                    }
        }

        data class Success(val photoId: String): SuccessResult()
        class Error(error: Throwable): ErrorResult(error)
    }

    data class GetDisplayableFile(val photoId: String, val photoRepository: PhotoRepository, val photoStorage: PhotoStorage): UseCase() {
        override fun execute(): Observable<Result> {
            // defer opens the Realm only on subscription, giving each subscriber its own Realm.
            return Observable.defer {
                val newRealm = getNewRealm()
                // onErrorReturn turns a failure into an Error item and completes the stream, so
                // the doOnComplete below also closes the Realm after a failure; if the operation
                // emits nothing, the stream completes with no result.
                GetDisplayablePhotoFile(photoId, photoRepository, photoStorage, newRealm).run()
                        .toObservable()
                        .map { Success(it) as Result }
                        .onErrorReturn { Error(it) }
                        .doOnComplete { newRealm.close() }
            }

        }

        data class Success(val photoFile: File): SuccessResult()
        class Error(error: Throwable): ErrorResult(error)
    }

    data class LoadPersonAvatar(val personId: String, val repositories: Repositories,
                                val photoStorage: PhotoStorage): UseCase() {
        override fun execute(): Observable<Result> {
            val realm = getNewRealm()
            // Looks up the person locally, takes the first local photo and resolves its
            // displayable file, all on the same Realm.
            return repositories.people.getLocalItem(personId, realm)
                    .flatMap {
                        // fromCallable completes empty when firstOrNull returns null, so a person
                        // without local photos yields no file and the next flatMap is skipped.
                        return@flatMap Maybe.fromCallable {
                            it.photosLocal.firstOrNull()
                        }
                    }
                    .flatMap { GetDisplayablePhotoFile(it.id, repositories.photos, photoStorage, realm).run() }
                    .toObservable()
                    .toSuccessOrErrorCloseRealm(::Success, ::Error, realm)
        }

        data class Success(val photoFile: File): SuccessResult()
        class Error(error: Throwable): ErrorResult(error)
    }

    data class DownloadPhotoFileForItemFromList(val itemPosition: Int, val photoId: String,
                                                val repository: PhotoRepository,
                                                val photosDownloader: PhotosDownloader) : UseCase() {
        override fun execute(): Observable<Result> {
            val realm = getNewRealm()
            // The Realm is closed when the lookup errors or finds nothing; when a photo is found,
            // it is closed inside the flatMapCompletable instead.
            return repository.getLocalItem(photoId, realm)
                    .doOnComplete { realm.close() }
                    .doOnError { realm.close() }
                    .flatMapCompletable { it: Photo ->
                            val photo = it.cloneWithPrimitiveFields() as Photo
                            // The Realm is closed before any download starts, so only the detached
                            // copy made on the line above is read after this point.
                            realm.close()
                            // A thumbnail is downloaded when it has a drive id; otherwise the full
                            // photo is downloaded, and if both ids are null, the thrown exception
                            // becomes the stream's error.
                            if (photo.thumbnailDriveId != null) {
                                DownloadPhotoFile(photo.thumbnailTitle(), photo.thumbnailDriveId, photosDownloader).run()
                            } else {
                                if (photo.driveId == null) throw LoadPhotoException("Both driveId null, $photoId")
                                DownloadPhotoFile(photo.title, photo.driveId, photosDownloader).run()
                            }
                        }
                    .toSuccessOrError(Success(itemPosition), ::Error)
        }

        /**
         * Carries back the list position given to the use case, not the photo id.
         */
        data class Success(val itemPosition: Int): SuccessResult()
        class Error(error: Throwable): ErrorResult(error)
    }

    data class SetSwatchesForOldPhoto(val photoId: String, val photoRepository: PhotoRepository,
                                      val photoStorage: PhotoStorage) : UseCase() {
        override fun execute(): Observable<Result> {
            val realm = getNewRealm()
            // Loads the photo, reads its local thumbnail, extracts swatches from it and stores
            // them with the same Realm.
            return photoRepository.getLocalItem(photoId, realm)
                .flatMapCompletable {photo ->
                    photoStorage.getLocalThumbnail(photo)
                        .filter { it.isUsable() }
                        .flatMap {
                            // The isUsable filter above leaves this step empty for an unusable
                            // thumbnail, so the chain completes without storing a swatch.
                            SwatchExtractor.fromFile(it).toMaybe()
                        }
                        .flatMapCompletable {
                            // Writes through the Realm opened at the start, which is passed on to
                            // toSuccessOrErrorCloseRealm below.
                            photoRepository.setSwatch(photoId, it, realm)
                        }
                }
                .toSuccessOrErrorCloseRealm(Success, realm, ::Error)
        }

        object Success: SuccessResult()
        class Error(error: Throwable): ErrorResult(error)
    }
}
