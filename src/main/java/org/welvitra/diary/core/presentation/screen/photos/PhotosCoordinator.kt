/*
 * Runs the photos screen. The coordinator fires query events, PhotosEventComposer turns each event
 * into a photo-loading use case, and PhotosResultComposer folds each success into the view state.
 * The initial query comes from the view state, and a debounced database listener re-fires it when
 * entries change.
 */
package org.welvitra.diary.core.presentation.screen.photos

import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.appcore.entity.support.EntryModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.QuerySpec
import org.welvitra.diary.core.extensionFunction.debounceMillisMain
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal

/**
 * The screen name "Photos" and the two composers are handed to BaseCoordinator, which drives
 * events and results.
 */
class PhotosCoordinator (
        val repositories: Repositories,
        viewState: PhotosViewState,
        eventComposer: PhotosEventComposer,
        resultComposer: PhotosResultComposer
): BaseCoordinator<PhotosViewState, PhotosEvent, PhotosEventComposer>("Photos", viewState, eventComposer, resultComposer) {
    init {
        // Event emission is started before the initial query event is fired.
        startEventEmission()
        query(viewState.entriesQuery)
        // Re-run the current query whenever entries change
        disposeOnDestroy(
                EventBus.onDatabaseUpdated(EntryModel).debounceMillisMain(300L).subscribeThreadLocal {
                    loge { "PhotosCoordinator : entry database updated" }
                    fireEvent(QueryEvent(viewState.entriesQuery))
                }
        )
    }

    /**
     * Registers a listener that receives the photo count of each successful timeline load and
     * ignores every other result.
     */
    fun onPhotosLoaded(action: (Int) -> Unit) {
        listenToResult {
            when (it) {
                is PhotoUseCase.GetPhotosFromTimeline.Success -> action(it.photos.size)
            }
        }
    }


    fun query(timelineQuerySpec: QuerySpec) {
        fireEvent(QueryEvent(timelineQuerySpec))
    }
}
