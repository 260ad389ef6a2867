/*
 * Folds results into the photos view state: the photo count, the loaded item and the gallery
 * lists.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemPhotos

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.DetailItemUseCase

class DetailItemPhotosResultComposer(viewState: DetailItemPhotosViewState): BaseResultComposer<DetailItemPhotosViewState>(viewState) {
    /**
     * Each branch mutates the state and returns that same instance. Any other result falls through
     * to BaseResultComposer.
     */
    override fun updateState(result: Result, state: DetailItemPhotosViewState): DetailItemPhotosViewState = when (result) {
        is GotPhotosCount -> state.gotPhotosCount(result.count)
        is GotItem -> state.gotItem(result.item)
        is DetailItemUseCase.LoadGallery.Success -> state.gotGallery(result.habits, result.templates)
        else -> super.updateState(result, state)
    }
}
