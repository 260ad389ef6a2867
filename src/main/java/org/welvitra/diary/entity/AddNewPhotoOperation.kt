/*
 * Adds a new photo to a container and returns its id and file locations. run builds a photo record
 * from the EXIF data, saves it, links it to the container, and then writes the image through photo
 * storage, turning each store status into a sync state. After storing, it extracts colour swatches
 * from the thumbnail file and then emits the photo id with the original and thumbnail files. All
 * repository calls share the given Realm instance.
 */
package org.welvitra.diary.entity

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.realm.Realm
import java.io.File
import org.welvitra.diary.base.architecture.Environment
import org.welvitra.diary.base.architecture.Operation
import org.welvitra.diary.business.factory.PhotoFactory
import org.welvitra.diary.data.Item
import org.welvitra.diary.data.repository.PhotosContainerRepository
import org.welvitra.diary.data.repository.photo.PhotoInfo
import org.welvitra.diary.data.repository.photo.PhotoRepository
import org.welvitra.diary.data.repository.photo.StorePhotoStatus
import org.welvitra.diary.data.repository.photo.storage.PhotoRemoteStorageImpl
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.data.repository.photo.storage.StorePhotoSpec
import org.welvitra.diary.screen.base.PhotosContainer
import org.welvitra.diary.utils.extensionFunction.andThenDefer
import org.welvitra.diary.utils.extensionFunction.thumbnailTitle

/**
 * When withTitle is not null, it replaces the title chosen by the factory.
 */
class AddNewPhotoOperation(
        val photoInfo: PhotoInfo,
        val container: Item<out PhotosContainer>,
        val  photoRepository: PhotoRepository,
        val containerRepository: PhotosContainerRepository<out PhotosContainer>,
        val photoStorage: PhotoStorage,
        val realm: Realm,
        val withTitle: String? = null
): Operation {

    /**
     * The files are paths derived from the photo's title and thumbnail title.
     */
    data class AddPhotoResult(
            val photoId: String,
            val photoFile: File,
            val thumbnailFile: File
    )

    fun run(): Single<AddPhotoResult> {
        /**
         * The title override must come before addNew, so that the saved record, the storage spec
         * and the returned paths all use the same title.
         */
        val photo = PhotoFactory.toAddToContainer(photoInfo.exif, container)
        withTitle?.let {
            photo.title = it
        }
        /**
         * The steps below run only after addNew emits an id. If addNew fails, nothing is linked or
         * stored.
         */
        return photoRepository.addNew(photo, realm = realm)
                .flatMap { photoId ->
                    // Link to the container, store the photo, then extract its swatches
                    val photoTitle = photo.title
                    // addPhoto runs once. The store step and its state updates are retried twice
                    // on error, so at most three attempts. The store step is deferred, so each attempt
                    // reads photoInfo.inputStream anew.
                    containerRepository.addPhoto(container.id, photoId.id, realm)
                            .andThen(Observable.defer { photoStorage.storePhoto(StorePhotoSpec(photoId.id, photoInfo.inputStream, photoTitle, PhotoRemoteStorageImpl.makeOriginalPhotoTrackingTag(photoId.id), PhotoRemoteStorageImpl.makeThumbnailTrackingTag(photoId.id))) }
                                        .flatMapCompletable { status ->
                                            when (status) {
                                                is StorePhotoStatus.WriteToLocalDone -> {
                                                    // A finished local write and WaitForWifi both record
                                                    // WaitingForWifi.
                                                    photoRepository.updateSyncState(photoId.id, PhotoSyncState.WaitingForWifi.intValue, realm)
                                                }
                                                is StorePhotoStatus.UploadOriginalSuccess -> {
                                                    // The upload carried the tracking tags made above.
                                                    // When the Drive completion event arrives, its
                                                    // handler decodes them and saves the Drive id.
                                                    photoRepository.updateSyncState(photoId.id, PhotoSyncState.WaitingForDriveEvent.intValue, realm)
                                                }
                                                is StorePhotoStatus.WaitForWifi -> {
                                                    photoRepository.updateSyncState(photoId.id, PhotoSyncState.WaitingForWifi.intValue, realm)
                                                }
                                                is StorePhotoStatus.UploadFail -> {
                                                    // A failed upload is recorded. Any status not listed
                                                    // leaves the sync state unchanged.
                                                    photoRepository.updateSyncState(photoId.id, PhotoSyncState.FailToUpload.intValue, realm)
                                                }
                                                else -> Completable.complete()
                                            }
                                        }.retry(2)
                            ).andThenDefer { 
                                // The swatches are read from the thumbnail file and saved for this
                                // photo id in the same Realm.
                                ExtractAndSavePhotoSwatches(photoId.id, Environment.getPhotoFileUnchecked(photo.thumbnailTitle()), photoRepository, realm)
                                        .run()
                            }.andThen(Single.just(AddPhotoResult(photoId.id, Environment.getPhotoFileUnchecked(photo.title), Environment.getPhotoFileUnchecked(photo.thumbnailTitle()))))
                }

    }
}
