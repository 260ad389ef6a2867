/*
 * Drives the recent-photos picker: the public methods fire events into the BaseCoordinator
 * pipeline, and the observe methods expose results coming back out.
 * RecentPhotosPickerEventComposer maps events to ready results or the GetRecentPhotos use case,
 * and RecentPhotosPickerResultComposer folds those results into RecentPhotosPickerViewState. The
 * init block calls coordinateDataStreamAndStartEventEmission before any public method can fire an
 * event.
 */
package org.welvitra.diary.feature.recentPhotosPicker

import io.reactivex.Completable
import io.reactivex.Observable
import io.realm.Realm
import org.welvitra.diary.android.DevicePhoto
import org.welvitra.diary.android.RecentPhotosProvider
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator
import org.welvitra.diary.base.architecture.UseCaseActionComposer
import org.welvitra.diary.business.usecase.EnvironmentUseCase

class RecentPhotosPickerCoordinator(val recentPhotosProvider: RecentPhotosProvider,
                                    viewState: RecentPhotosPickerViewState,
                                    eventComposer: RecentPhotosPickerEventComposer,
                                    resultComposer: RecentPhotosPickerResultComposer,
                                    realm: Realm,
                                    schedulers: Schedulers) :
        BaseCoordinator<RecentPhotosPickerViewState, RecentPhotosPickerEvent, UseCaseActionComposer, RecentPhotosPickerEventComposer>(viewState, UseCaseActionComposer(), eventComposer, resultComposer, realm, schedulers) {
    init {
        coordinateDataStreamAndStartEventEmission()
    }

    /**
     * The provider given to the constructor travels inside the event until
     * LoadRecentPhotosToUseCase builds the use case from it.
     */
    fun loadRecentPhotos() {
        fireEvent(LoadRecentPhotos(recentPhotosProvider))
    }

    fun clearSelected() {
        fireEvent(ClearAll())
    }

    /**
     * Completes on the first GetRecentPhotos result, whether Success or FromCache, and ignores
     * later ones; firstOrError turns a merged stream that ends without any result into an error.
     */
    fun recentPhotosReady(): Completable {
        return Observable.merge(
                observeForResult(EnvironmentUseCase.GetRecentPhotos.Success::class.java),
                observeForResult(EnvironmentUseCase.GetRecentPhotos.FromCache::class.java))
                .firstOrError()
                .toCompletable()
    }

    /**
     * Emits the photo carried by each ToAddPhotoToSelected result.
     */
    fun onSelectPhoto(): Observable<DevicePhoto> {
        return observeForResult(ToAddPhotoToSelected::class.java)
                .map {
                    it.photo
                }
    }

    /**
     * Emits the photo carried by each ToRemovePhotoFromRelected result.
     */
    fun onDeselectePhoto(): Observable<DevicePhoto> {
        return observeForResult(ToRemovePhotoFromRelected::class.java)
                .map {
                    it.photo
                }
    }
}
