/*
 * Folds use-case results into the picker view state. Fresh and cached photo loads both call
 * gotRecentPhotos, and select, deselect and clear-all results call the matching view-state
 * methods. Any other result goes to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.recentPhotosPicker

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.EnvironmentUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class RecentPhotosPickerResultComposer(
        viewState: RecentPhotosPickerViewState
): BaseResultComposer<RecentPhotosPickerViewState>(viewState) {
    /**
     * The matched branches call methods on the injected viewState rather than on the state
     * parameter; only the fallback passes state along.
     */
    override fun updateState(result: UseCaseResult, state: RecentPhotosPickerViewState): RecentPhotosPickerViewState {
        return when (result) {
            is EnvironmentUseCase.GetRecentPhotos.Success -> viewState.gotRecentPhotos(result.photos)

            is EnvironmentUseCase.GetRecentPhotos.FromCache -> viewState.gotRecentPhotos(result.photos)

            is ToAddPhotoToSelected -> viewState.selectPhoto(result.photo)

            is ToRemovePhotoFromSelected -> viewState.deselectPhoto(result.photo)

            is ToClearAll -> viewState.clearAll()

            else -> super.updateState(result, state)
        }
    }
}
