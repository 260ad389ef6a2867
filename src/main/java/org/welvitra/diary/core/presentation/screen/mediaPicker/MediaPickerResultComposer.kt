/*
 * Folds the results of the media picker's use cases into MediaPickerViewState, one branch per
 * result type, and hands every unmatched result to BaseResultComposer. Progress is shown when
 * saving, processing or media creation starts and is hidden once created medias are added to the
 * state. Per-file errors become messages through showError.
 */
package org.welvitra.diary.core.presentation.screen.mediaPicker

import business.useCase.MediaUseCase
import component.architecture.UseCaseResult
import entity.support.ui.UIJIFile
import org.welvitra.diary.appcore.business.useCase.JIFileUseCase
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class MediaPickerResultComposer(viewState: MediaPickerViewState) :
    BaseResultComposer<MediaPickerViewState>(viewState) {


    /**
     * The suppression covers the casts to List<UIJIFile>: generics are erased, so a list of
     * another UI type passes here and fails only when its elements are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun updateState(
        result: UseCaseResult,
        state: MediaPickerViewState
    ): MediaPickerViewState =
        when (result) {
            is EntityUseCase.LoadUIEntities.Success -> {
                // Only AddFromRecentlyUsedEvent is routed separately; LoadUIEntities started by
                // any other event is treated as existing or reloaded medias.
                when (result.event) {
                    is AddFromRecentlyUsedEvent -> {
                        state.addFromRecentlyUsed(result.uiEntities as List<UIJIFile>)
                    }

                    else -> {
                        state.gotAddedMedias(result.uiEntities as List<UIJIFile>)
                    }
                }
            }

            is MediaUseCase.NewMedias.Started -> {
                state.showProgress()
                // This branch and the other showProgress and hideProgress branches return the same
                // state object, so the effect of those calls must land on it rather than on a
                // returned copy.
                state
            }

            is MediaUseCase.NewMedias.SuccessForOne -> {
                // Per-file successes change nothing here; created medias are applied once Done
                // arrives.
                state
            }

            is MediaUseCase.NewMedias.Done -> {
                state.mediasCreated(result.medias)
                state.hideProgress()
                state
            }

            is MediaUseCase.NewMedias.FileNotFound -> {
                state.showError("File not found: ${result.throwable.message}")
            }

            is MediaUseCase.NewMedias.CorruptedFile -> {
                state.showError("File corrupted: ${result.message}")
            }

            is JIFileUseCase.TakeNewMedia.Saving -> {
                state.showProgress()
                state
            }

            is JIFileUseCase.TakeNewMedia.Success -> {
                // Here the state returned by mediasCreated is the one whose progress is hidden and
                // which is returned.
                state
                    .mediasCreated(listOf(result.media))
                    .apply { hideProgress() }
            }

            is JIFileUseCase.PickFromGallery.Processing -> {
                state.showProgress()
                state
            }

            is JIFileUseCase.PickFromGallery.Success -> {
                state
                    .mediasCreated(result.medias)
                    .apply { hideProgress() }
            }

            is JIFileUseCase.PickFromGallery.ErrorForOne -> {
                state.showError("Error: ${result.error.message}")
            }

            is ToAddMediaToSelected -> {
                state
                    .mediaSelected(result.media)
            }

            is ToRemoveMediaFromSelected -> {
                state
                    .mediaDeselected(result.media)
            }

            is ToStartPickingRecentPhoto -> {
                state
                    .startPickingRecentMedias()
            }

            is ToStopPickingRecentPhoto -> {
                state
                    .stopPickingRecentMedias()
            }

            else -> {
                super.updateState(result, state)
            }
        }
}
