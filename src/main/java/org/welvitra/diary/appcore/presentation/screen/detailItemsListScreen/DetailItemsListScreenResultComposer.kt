/*
 * Folds results into the screen state. ToUpdateSearchKey sets the search-key flag on the existing
 * state, and every other result goes to BaseResultComposer.
 */
package org.welvitra.diary.appcore.presentation.screen.detailItemsListScreen

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result

class DetailItemsListScreenResultComposer(viewState: DetailItemsListScreenViewState): BaseResultComposer<DetailItemsListScreenViewState>(viewState) {
    override fun updateState(result: Result, state: DetailItemsListScreenViewState): DetailItemsListScreenViewState {
        return when (result) {
            is ToUpdateSearchKey -> state.searchKeyUpdated()
            else -> super.updateState(result, state)
        }
    }
}
