/*
 * Drives the recent-photos picker on top of BaseCoordinator. Its public methods fire events into
 * the base pipeline. Results coming back are picked out by type with observeForResult and exposed
 * as Completable or Observable streams. The provider passed in is the one attached to every load
 * event. Construction starts the data stream, so callers can fire events as soon as the object
 * exists.
 */
package org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker

import io.reactivex.Completable
import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.business.useCase.EnvironmentUseCase
import org.welvitra.diary.appcore.component.RecentPhotosProvider
import org.welvitra.diary.appcore.data.photo.PhotoInfo

class RecentPhotosPickerCoordinator(
        val recentPhotosProvider: RecentPhotosProvider,
        viewState: RecentPhotosPickerViewState,
        eventComposer: RecentPhotosPickerEventComposer,
        resultComposer: RecentPhotosPickerResultComposer
): BaseCoordinator<RecentPhotosPickerViewState, RecentPhotosPickerEvent, RecentPhotosPickerEventComposer>(viewState, eventComposer, resultComposer) {

    /**
     * Runs during construction, before any public method can fire an event.
     */
    init {
        coordinateDataStreamAndStartEventEmission()
    }

    /**
     * Each call fires a new load event, so repeated calls request loading again.
     */
    fun loadRecentPhotos() {
        fireEvent(LoadRecentPhotos(recentPhotosProvider))
    }

    fun clearSelected() {
        fireEvent(ClearAll())
    }

    /**
     * Completes on the first result of either type, whether it is a fresh Success or a FromCache
     * hit. Later results are ignored. If the merged stream ends before any result arrives,
     * firstOrError signals NoSuchElementException instead.
     */
    fun recentPhotosReady(): Completable {
        return Observable.merge(observeForResult(EnvironmentUseCase.GetRecentPhotos.Success::class.java), observeForResult(EnvironmentUseCase.GetRecentPhotos.FromCache::class.java))
                .firstOrError()
                .toCompletable()
    }

    /**
     * Emits only the photo from each ToAddPhotoToSelected result, once per result.
     */
    fun onSelectPhoto(): Observable<PhotoInfo> {
        return observeForResult(ToAddPhotoToSelected::class.java)
                .map { it.photo }
    }

    /**
     * Emits only the photo from each ToRemovePhotoFromSelected result, once per result.
     */
    fun onDeselectePhoto(): Observable<PhotoInfo> {
        return observeForResult(ToRemovePhotoFromSelected::class.java)
                .map { it.photo }
    }
}
