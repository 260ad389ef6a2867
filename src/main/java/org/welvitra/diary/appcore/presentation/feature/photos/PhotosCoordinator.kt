/*
 * Drives the photos screen. Construction fires a query for the state's entries spec, and changes
 * to the entry database fire it again. Events go to PhotosEventComposer, and PhotosResultComposer
 * folds the results of its use cases into the shared PhotosViewState.
 */
package org.welvitra.diary.appcore.presentation.feature.photos

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.appcore.entity.support.EntryModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.QuerySpec
import org.welvitra.diary.core.extensionFunction.debounceMillisMain
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal

class PhotosCoordinator(
        val repositories: Repositories,
        viewState: PhotosViewState,
        eventComposer: PhotosEventComposer,
        resultComposer: PhotosResultComposer) : BaseCoordinator<PhotosViewState, PhotosEvent, PhotosEventComposer>("Photos", viewState, eventComposer, resultComposer) {

    init {
        startEventEmission()

        query(viewState.entriesQuery)

        disposeOnDestroy(
                EventBus.onDatabaseUpdated(EntryModel).debounceMillisMain(300).subscribeThreadLocal {
                    loge { "PhotosCoordinator : entry database updated" }
                    fireEvent(QueryEvent(viewState.entriesQuery))
                }
        )
    }

    /**
     * Reports the photo count of successful timeline loads only; other results are ignored.
     */
    fun onPhotosLoaded(action: (photosNumber: Int) -> Unit) {
        listenToResult {
            if (it is PhotoUseCase.GetPhotosFromTimeline.Success) {
                action(it.photos.size)
            }
        }
    }

    fun query(timelineQuerySpec: QuerySpec) {
        fireEvent(QueryEvent(timelineQuerySpec))
    }
}
