/*
 * Maps each all-photos event to an ordered list of use cases run against the repositories and
 * photo storage. The query fetches photos not yet synced and is given the view state's current
 * not-synced and uploading lists.
 */
package org.welvitra.diary.appcore.presentation.feature.allPhotos

import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.PhotoStorage

class AllPhotosEventComposer(
        val viewState: AllPhotosViewState,
        val repositories: Repositories,
        val photoStorage: PhotoStorage
) : EventComposer<AllPhotosEvent> {

    /**
     * For an upload, the JustResult first reports the photo as uploading, then the upload runs,
     * then the not-synced list is fetched again so the screen shows the new state. A delete passes
     * null as Delete's second argument and does not fetch again here.
     */
    override fun toUseCase(event: AllPhotosEvent): List<UseCase> {
        return when (event) {
            is QueryEvent -> listOf(
                    PhotoUseCase.GetNotSyncedPhotos(repositories, viewState.notSyncedPhotos, viewState.uploadingPhotos)
            )
            is UploadEvent -> listOf(
                    JustResult(PhotoUploadStarted(event.photo)),
                    PhotoUseCase.Upload(event.photo, photoStorage, repositories),
                    PhotoUseCase.GetNotSyncedPhotos(repositories, viewState.notSyncedPhotos, viewState.uploadingPhotos)
            )
            is DeleteEvent -> listOf(
                    PhotoUseCase.Delete(event.photo, null, photoStorage, repositories)
            )
        }
    }

}
