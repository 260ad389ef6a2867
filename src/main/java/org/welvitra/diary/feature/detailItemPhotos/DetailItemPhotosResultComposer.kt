/*
 * Folds coordinator results into the view state: a photos count and a loaded item each go through
 * the matching state method, and any other result falls through to the base composer.
 */
package org.welvitra.diary.feature.detailItemPhotos

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result

class DetailItemPhotosResultComposer(viewState: DetailItemPhotosViewState) : BaseResultComposer<DetailItemPhotosViewState>(viewState) {
    override fun updateState(result: Result, state: DetailItemPhotosViewState): DetailItemPhotosViewState {
        when (result) {
            is GotPhotosCount -> return state.gotPhotosCount(result.count)
            is GotItem -> return state.gotItem(result.item)
            else -> return super.updateState(result, state)
        }
    }
}
