/*
 * Folds each use case result into the shared view state and returns the state after the matching
 * change. Data, cover and avatar results go through the state's own update methods.
 * SetCover.Before shows progress, and SetCover.Success hides it while swapping the photo. Results
 * not matched here fall through to the base composer.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemEntries

import org.welvitra.diary.appcore.business.useCase.CoverUseCase
import org.welvitra.diary.appcore.business.useCase.DetailItemUseCase
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer
import component.architecture.UseCaseResult
import org.welvitra.diary.core.entity.DetailItem

class DetailItemEntriesResultComposer<T: DetailItem>(viewState: DetailItemEntriesViewState<T>) : BaseResultComposer<DetailItemEntriesViewState<T>>(viewState) {
    override fun updateState(result: UseCaseResult, state: DetailItemEntriesViewState<T>): DetailItemEntriesViewState<T> {
        return when (result) {
            is ToUpdateData -> {
                // The cast to T is unchecked, so a DetailItem of another subtype is not caught at
                // this point.
                state.gotData(result.data as T)
            }
            is GotToWritesSize -> {
                state.getToWritesSize(result.size)
            }
            is PhotoUseCase.GetDisplayableFile.Success -> {
                state.updateCoverOrAvatar(result.photoFile.file)
            }
            is DetailItemUseCase.Delete.Success -> {
                // finishView returns the base state type, hence the cast back to the generic
                // state.
                state.finishView() as DetailItemEntriesViewState<T>
            }
            is CoverUseCase.SetCover.Success -> {
                // Clears the progress indicator that the matching Before result turned on.
                state.updateCoverOrAvatar(result.thumbnail).hideProgress() as DetailItemEntriesViewState<T>
            }
            is CoverUseCase.SetCover.Before -> {
                state.showProgress() as DetailItemEntriesViewState<T>
            }
            is PhotoUseCase.SetPhotoToSinglePhotoContainer.Success -> {
                state.updateCoverOrAvatar(result.photoInfo.file)
            }
            else -> {
                // Every other result, including Before and Success of use cases not listed above,
                // is handled by the base composer.
                super.updateState(result, state)
            }
        }
    }
}
