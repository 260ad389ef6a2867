/*
 * Turns screen events into use cases: a query event fetches the not-synced photos, an upload event
 * yields a start marker, the upload itself and a fresh query, and a delete event removes one
 * photo. The three action streams are returned together, so the base composer runs them side by
 * side.
 */
package org.welvitra.diary.screen.allPhotos

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories

class AllPhotosEventComposer (
        val viewState: AllPhotosViewState,
        val repositories: Repositories,
        val photoStorage: PhotoStorage

) : BaseEventComposer<AllPhotosEvent>() {

    override fun toActionObservable(events: Observable<AllPhotosEvent>): ArrayList<Observable<out UseCase>> {

        val queryAction = events
                .ofType(QueryEvent::class.java)
                .map {
                    // The view state's current lists are read each time a query fires, not once
                    // when the stream is built.
                    PhotoUseCase.GetNotSyncedPhotos(repositories, viewState.notSyncedPhotos, viewState.uploadingPhotos)
                }

        val uploadAction = events
                .ofType(UploadEvent::class.java)
                .flatMapIterable {
                    // Order matters: the PhotoUploadStarted result reaches the result composer
                    // first, so the state marks the photo as uploading before Upload runs, and the
                    // trailing query then re-reads the list.
                    listOf<UseCase>(
                            JustResult(PhotoUploadStarted(it.photo) as Result),
                            PhotoUseCase.Upload(it.photo, photoStorage, repositories),
                            PhotoUseCase.GetNotSyncedPhotos(repositories, viewState.notSyncedPhotos, viewState.uploadingPhotos)
                    )
                }

        val deleteAction = events
                .ofType(DeleteEvent::class.java)
                .map {
                    PhotoUseCase.Delete(it.photo, null, photoStorage, repositories)
                }

        return arrayListOf(queryAction, uploadAction, deleteAction)
    }
}
