/*
 * Folds each use-case result into a new DetailItemViewState by calling the matching transition on
 * the current state. Results this screen does not recognise are handed to the base composer.
 */
package org.welvitra.diary.appcore.presentation.screen.detailItem

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase

class DetailItemResultComposer(
        viewState: DetailItemViewState
): BaseResultComposer<DetailItemViewState>(viewState) {

    /**
     * The state is never changed in place. Each branch returns what the state's own method gives
     * back.
     */
    override fun updateState(result: Result, state: DetailItemViewState): DetailItemViewState {
        return when(result) {
            is GotItem -> state.gotItem(result.item)
            is PhotoUseCase.GetDisplayableFile.Success -> state.gotPhoto(result.photoFile)
            is TimelineIsEmpty -> state.timelineIsEmpty(result.isEmpty)
            is WriteLaterCountUpdated -> state.writeLaterCountUpdated(result.count)
            is ToUpdateSort -> state.updateSort(result.dateCreatedDescending)
            else -> super.updateState(result, state)
        }
    }
}
