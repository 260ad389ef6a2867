/*
 * Maps each use-case result to the next DetailItemsListViewState for the list screen. A query
 * first records its spec in the state, and its results are applied only while that spec is still
 * current. Archive saves, deletes and cover changes update archive and progress state, and all
 * other results go to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.detailItemsList

import component.architecture.DeleteEntitySuccess
import component.architecture.UseCaseResult
import entity.Archivable
import org.welvitra.diary.appcore.business.useCase.CoverUseCase
import org.welvitra.diary.appcore.business.useCase.OrganizerUseCase
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class DetailItemsListResultComposer(viewState: DetailItemsListViewState) : BaseResultComposer<DetailItemsListViewState>(viewState) {

    override fun updateState(result: UseCaseResult, state: DetailItemsListViewState): DetailItemsListViewState {
        return when (result) {
            is OrganizerUseCase.Query.Before -> {
                state.updateQuerySpec(result.querySpec)
            }
            is OrganizerUseCase.Query.Success<*> -> {
                // If another query has replaced the spec since this one started, its results are
                // dropped so the older data does not overwrite the list.
                if (result.querySpec == state.querySpec) {
                    state.gotDetailItems(result.result)
                } else {
                    state
                }
            }

            is EntityUseCase.SaveEdited.Success -> {
                // Only saves made through SetArchiveEvent change the state, and the saved entity
                // is treated as Archivable.
                when (result.event) {
                    is SetArchiveEvent -> {
                        state.notifyArchiveItemSuccess(result.entity as Archivable)
                    }
                    else -> state
                }
            }
            is EntityUseCase.Delete.Started,
            is CoverUseCase.SetCover.Started -> {
                // These branches change and return the composer's own viewState rather than the
                // state passed in. Progress is shown when a delete or cover change starts and
                // hidden when it succeeds.
                viewState.apply { showProgress() }
            }
            is CoverUseCase.SetCover.Success,
            is DeleteEntitySuccess -> {
                viewState.apply { hideProgress() }
            }
            else -> super.updateState(result, state)
        }
    }
}
