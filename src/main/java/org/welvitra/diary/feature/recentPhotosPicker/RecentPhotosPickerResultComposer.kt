/*
 * Folds each result into the picker's view state: cached and fresh recent-photo results both set
 * the photo list, and selection results add, remove or clear selected photos. Results it doesn't
 * know are handed to the base class.
 */
package org.welvitra.diary.feature.recentPhotosPicker

import org.welvitra.diary.base.architecture.BaseResultComposer
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.usecase.EnvironmentUseCase

class RecentPhotosPickerResultComposer(viewState: RecentPhotosPickerViewState): BaseResultComposer<RecentPhotosPickerViewState>(viewState) {
    override fun updateState(result: Result, state: RecentPhotosPickerViewState): RecentPhotosPickerViewState {
        // Each known branch mutates and returns the viewState held by the composer rather than the
        // state argument; only the fallback passes state on.
        return when (result) {
            is EnvironmentUseCase.GetRecentPhotos.FromCache -> viewState.gotRecentPhotos(result.photos)
            is EnvironmentUseCase.GetRecentPhotos.Success -> viewState.gotRecentPhotos(result.photos)
            is ToAddPhotoToSelected -> viewState.selectPhoto(result.photo)
            is ToRemovePhotoFromRelected -> viewState.deselectPhoto(result.photo)
            is ToClearAll -> viewState.clearAll()

            else -> super.updateState(result, state)
        }
    }
}
