/*
 * Turns use-case results into changes on the detail-item entries state. Each handled result type
 * calls one mutator on the shared state and returns that state. Any other result goes to the base
 * composer.
 */
package org.welvitra.diary.feature.detailItemEntries

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.CoverUseCase
import org.welvitra.diary.appcore.business.useCase.DetailItemUseCase
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.core.entity.DetailItem

class DetailItemEntriesResultComposer<T: DetailItem>(viewState: DetailItemEntriesViewState<T>): BaseResultComposer<DetailItemEntriesViewState<T>>(viewState) {
    override fun updateState(result: Result, state: DetailItemEntriesViewState<T>): DetailItemEntriesViewState<T> {
        return when (result) {
            is ToUpdateData -> {
                // Loaded item data replaces state.data and may refresh the swatch and hasCover
                // before content is rendered.
                val data = result.data as T
                state.gotData(data)
            }
            is GotToWritesSize -> {
                state.getToWritesSize(result.size)

            }
            is PhotoUseCase.GetDisplayableFile.Success<*> -> {
                // A displayable photo, a set cover and a single-photo-container success all
                // replace the photo file and raise coverOrAvatarUpdated.
                state.updateCoverOrAvatar(result.photoFile.file)
            }
            is DetailItemUseCase.Delete.Success -> {
                // Deleting the item finishes the view; the cast returns the feature state type.
                state.finishView() as DetailItemEntriesViewState<T>
            }
            is CoverUseCase.SetCover.Success<*> -> {
                // Clears the progress that the matching Before result turned on.
                state.updateCoverOrAvatar(result.thumbnail).hideProgress() as DetailItemEntriesViewState<T>
            }
            is CoverUseCase.SetCover.Before<*> -> {
                state.showProgress() as DetailItemEntriesViewState<T>
            }
            is PhotoUseCase.SetPhotoToSinglePhotoContainer.Success<*> -> {
                state.updateCoverOrAvatar(result.photoInfo.file)
            }
            else -> {
                // Unmatched results fall through to the base composer.
                super.updateState(result, state)
            }
        }
    }
}
