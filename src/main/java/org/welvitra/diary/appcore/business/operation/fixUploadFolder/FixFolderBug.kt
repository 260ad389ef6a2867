/*
 * Repairs photos whose uploaded file is not in the user's app folder. It resolves the app folder
 * id, loads the photos that need fixing and handles each one. Photos already in the folder are
 * only marked fixed. The others get their sync state updated and are downloaded in best quality,
 * then have their file removed through DeleteRootFolderFile, are uploaded again and are marked
 * fixed. After all photos are processed, it counts the photos still needing the fix and stores a
 * per-user done flag if none remain.
 */
package org.welvitra.diary.appcore.business.operation.fixUploadFolder

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.Operation
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.appcore.component.Connectivity
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.extensionFunction.andThenDefer
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.toIterableObservable
import org.welvitra.diary.appcore.business.operation.GetBestQualityPhotoFile

class FixFolderBug(
        val repositories: Repositories,
        val deviceId: String,
        val photoStorage: PhotoStorage,
        val preferenceEditor: PreferenceEditor,
        val connectivity: Connectivity
) : Operation {
    fun run(): Completable {
        // A stored user UID is required; if it is null, this throws before any stream is built.
        val userUID = preferenceEditor.userUID!!
        return GetAppFolderId(userUID, photoStorage, preferenceEditor)
                .run()
                .flatMapCompletable { appFolderId ->
                    loge { "FixFolderBug run: appFolder = $appFolderId" }
                    GetPhotosNeedToFix(repositories.photos, photoStorage)
                            .run()
                            .flatMapObservable {
                                it.toIterableObservable()
                            }.flatMapCompletable {
                                // flatMapCompletable subscribes to every photo's chain without
                                // waiting for the previous one, so fixes may overlap, and one
                                // failure ends the whole run before the done check.
                                processSinglePhoto(it, appFolderId, connectivity)
                            }
                }
                .andThen(
                        CountPhotosStillFixing(repositories.photos, photoStorage)
                                .run()
                                .flatMapCompletable {
                                    Completable.fromAction {
                                        // The flag is set only when the count is exactly zero, so
                                        // a photo left unfixed keeps the fix pending for a later
                                        // run; for uid abc the key is fixUploadFolderDoneabc.
                                        if (it == 0L) {
                                            preferenceEditor.setBoolean("fixUploadFolderDone${preferenceEditor.userUID}", true)
                                        }
                                    }
                                }
                )

    }

    private fun processSinglePhoto(photo: Photo, appFolderId: String, connectivity: Connectivity): Completable {
        loge { "FixFolderBug processSinglePhoto: ${photo.id}" }
        // publish shares the one boolean from CheckIfInAppFolder between both filtered branches,
        // so the folder lookup runs once rather than once per branch.
        return CheckIfInAppFolder(
                photo, appFolderId, photoStorage
        ).run()
                .toObservable()
                .publish {
                    // Exactly one branch passes its filter. lastOrError waits for both branches
                    // to finish.
                    Observable.merge(listOf(
                            it.filter { it == true }
                                    .flatMapCompletable {
                                        MarkAsFixedFolderBug(photo, repositories.photos).run()
                                    }
                                    .toSingleDefault(photo)
                                    .toObservable(),
                            it.filter { it == false }
                                    .doOnNext {
                                        loge { "FixFolderBug processSinglePhoto: not in appFolder: ${photo.id}" }
                                    }
                                    .flatMapCompletable {
                                        // If any step in this chain fails, the error passes
                                        // through merge and lastOrError and fails this photo and
                                        // the whole run.
                                        updatePhotoSyncState(photo)
                                                .andThenDefer(
                                                        //download
                                                        GetBestQualityPhotoFile(photo, photoStorage, connectivity)
                                                                .run()
                                                                .ignoreElement()
                                                )
                                                .andThenDefer(
                                                        //delete
                                                        DeleteRootFolderFile(photo, photoStorage)
                                                                .run()
                                                )
                                                .andThenDefer(
                                                        //re-upload, then mark as fixed bug
                                                        uploadPhoto(photo)
                                                                .flatMapCompletable {
                                                                    // If the upload does not end in Success, uploadPhoto
                                                                    // is empty, so nothing is marked and the photo is
                                                                    // still counted as needing the fix.
                                                                    MarkAsFixedFolderBug(photo, repositories.photos).run()
                                                                }
                                                )
                                    }
                                    .toSingleDefault(photo)
                                    .toObservable()

                    ))
                }
                .lastOrError()
                .toCompletable()
    }

    private fun updatePhotoSyncState(photo: Photo): Completable {
        // Sets sync state 1 with the flag true for this photo id before its file is fetched and
        // uploaded again.
        return repositories.photos.updateSyncState(photo.id, 1, true)
    }

    private fun uploadPhoto(photo: Photo): Maybe<Photo> {

        // Only the first event from the upload use case counts: a Success maps to the photo, and
        // any other first result gives an empty Maybe.
        return PhotoUseCase.Upload(photo, photoStorage, repositories).execute().firstElement().flatMap {
            if (it is PhotoUseCase.Upload.Success) Maybe.just(photo) else Maybe.empty()
        }
    }
}
