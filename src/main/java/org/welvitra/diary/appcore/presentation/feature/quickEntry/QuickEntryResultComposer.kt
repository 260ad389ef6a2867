/*
 * Folds each result into the quick-entry view state: cached or fresh photo results replace the
 * photo list, a permission check stores its answer, and user edits change mood, feelings or the
 * chosen photos. Each branch changes and returns the composer's viewState instead of the state
 * argument, which only reaches the base class for results not matched here.
 */
package org.welvitra.diary.appcore.presentation.feature.quickEntry

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.EnvironmentUseCase
import org.welvitra.diary.appcore.business.useCase.UserUseCase

class QuickEntryResultComposer(viewState: QuickEntryViewState) : BaseResultComposer<QuickEntryViewState>(viewState) {

    override fun updateState(result: Result, state: QuickEntryViewState): QuickEntryViewState {
        return if (result is EnvironmentUseCase.GetRecentPhotos.FromCache) {
            viewState
                    .gotRecentPhotos(result.photos)

        } else if (result is EnvironmentUseCase.GetRecentPhotos.Success) {

            viewState
                    .gotRecentPhotos(result.photos)

        } else if (result is UserUseCase.CheckStoragePermission.Success) {

            viewState
                    .hasStoragePermission(result.hasPermission)

        } else if (result is ToSetMood) {
            viewState
                    .updateSelectedMood(result.mood).let {
                        // Example: picking a mood while idle turns selecting mode on; picking one
                        // while already selecting leaves the mode and its update flag alone. A
                        // null mood is handled inside updateSelectedMood.
                        if (it.selectedMood != null && !it.selectingMode) it.toSelectingMode()
                        else it
                    }

        } else if (result is ToSetFeelings) {
            viewState
                    .updateFeels(result.feels).let {
                        // Feelings alone never start selecting mode; it starts only when a mood is
                        // already chosen.
                        if (it.selectedMood != null && !it.selectingMode) it.toSelectingMode()
                        else it
                    }

        } else if (result is ToSelectPhoto) {
            viewState
                    .selectPhoto(result.photo).let {
                        if (!it.selectingMode) it.toSelectingMode()
                        else it
                    }
        } else if (result is ToDeselectPhoto) {
            viewState.deselectPhoto(result.photo).let {
                // Example: one photo chosen, no mood, then deselect it: the list becomes empty, so
                // stopSelecting leaves selecting mode and sets deselectAll.
                if (it.selectedPhotos.isEmpty() && it.selectedMood == null) it.stopSelecting()
                else it
            }
        } else if (result is ToStopSelecting) {
            viewState.stopSelecting()
        } else {
            super.updateState(result, state)
        }
    }
}
