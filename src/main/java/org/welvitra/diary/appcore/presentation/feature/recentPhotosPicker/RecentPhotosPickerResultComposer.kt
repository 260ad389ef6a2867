/*
 * Folds each Result into the picker's view state. Cached and fresh recent-photo results both
 * replace the photo list, and the three local results edit the selection.
 */
package org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.EnvironmentUseCase

class RecentPhotosPickerResultComposer(viewState: RecentPhotosPickerViewState) : BaseResultComposer<RecentPhotosPickerViewState>(viewState) {
    override fun updateState(result: Result, state: RecentPhotosPickerViewState): RecentPhotosPickerViewState {
        // Each branch changes the composer's view state and returns that same instance, not a
        // copy.
        return when (result) {
            is EnvironmentUseCase.GetRecentPhotos.FromCache -> viewState.gotRecentPhotos(result.photos)
            is EnvironmentUseCase.GetRecentPhotos.Success -> viewState.gotRecentPhotos(result.photos)

            is ToAddPhotoToSelected -> viewState.selectPhoto(result.photo)
            is ToRemovePhotoFromSelected -> viewState.deselectPhoto(result.photo)
            is ToClearAll -> viewState.clearAll()
            else -> super.updateState(result, state)
        }
    }
}
