/*
 * Folds use-case results into the list view state. Only a successful query is handled here, and
 * every other result goes to the base composer.
 */
package org.welvitra.diary.appcore.presentation.screen.entriesContainersList

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.core.entity.DetailItem

class DetailItemsListScreenResultComposer(viewState: DetailItemsListScreenViewState) : BaseResultComposer<DetailItemsListScreenViewState>(viewState) {
    override fun updateState(result: Result, state: DetailItemsListScreenViewState): DetailItemsListScreenViewState {
        return when (result) {
            is EntityUseCase.Query.Success<*> -> {
                // Items are cast unchecked to List<DetailItem>, and the diff result and query spec
                // are passed along with them into gotItems.
                state.gotItems(result.items as List<DetailItem>, result.diffResult, result.querySpec)
            }
            else -> super.updateState(result, state)
        }
    }
}
