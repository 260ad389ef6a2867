/*
 * Coordinates the photos screen. On creation it starts the base coordinator's event stream,
 * queries entries once, and queries again whenever entry data changes. It also exposes how many
 * photos each successful timeline load returned.
 */
package org.welvitra.diary.feature.photos

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.support.EntryModel
import org.welvitra.diary.appcore.extensionFunction.debounceMillis
import org.welvitra.diary.appcore.extensionFunction.loge

class PhotosCoordinator(
        val repositories: Repositories,
        viewState: PhotosViewState,
        eventComposer: PhotosEventComposer,
        resultComposer: PhotosResultComposer
): BaseCoordinator<PhotosViewState, PhotosEvent, PhotosEventComposer>(
        viewState,
        eventComposer,
        resultComposer
){

    init {
        // Called first so the stream is in place before any event is fired.
        coordinateDataStreamAndStartEventEmission()
        fireEvent(QueryEvent(viewState.entriesQuery))
        // Entry database updates are debounced by 300 ms so a burst of changes triggers one query.
        // The subscription is disposed together with the coordinator.
        disposeOnDestroy(EventBus.onDatabaseUpdated(model = EntryModel).debounceMillis(300).subscribe {
            loge { "PhotosCoordinator : entry database updated" }
            fireEvent(QueryEvent(viewState.entriesQuery))
        })
    }

    /**
     * Maps each GetPhotosFromTimeline success result to its photo count; a result holding 12
     * photos emits 12.
     */
    fun onPhotosLoaded(): Observable<Int> = observeForResult(PhotoUseCase.GetPhotosFromTimeline.Success::class.java).map { it.photos.size }
}
