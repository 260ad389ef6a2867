/*
 * Reduces each Result to a new BaseEntriesContainerViewState by calling the matching transition on
 * the current state. Object results such as ToStartEditing match by equality, and class results
 * match with is. Anything unmatched goes to handleDescendantCaseAndThrowUnhandledError. Subclasses
 * override it for their own results, and by default it defers to the base composer's updateState.
 */
package org.welvitra.diary.screen.base.entriesContainer

import org.welvitra.diary.base.architecture.BaseResultComposer
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.base.architecture.ToRenderContent
import org.welvitra.diary.base.architecture.ViewState
import org.welvitra.diary.business.Com
import org.welvitra.diary.business.usecase.CoverUseCase
import org.welvitra.diary.business.usecase.EntriesContainerUseCase
import org.welvitra.diary.business.usecase.PhotoUseCase
import org.welvitra.diary.feature.entriesList.QueryEntriesSuccess

abstract class BaseEntriesContainerResultComposer : BaseResultComposer<BaseEntriesContainerViewState> {
    constructor(viewState: BaseEntriesContainerViewState) : super(viewState)

    override fun updateState(result: Result, state: BaseEntriesContainerViewState): BaseEntriesContainerViewState {
        return when (result) {
            ToStartEditing -> state.startEditing()
            is GotEntriesContainer -> state.gotEntriesContainer(result.entriesContainer)
            is QueryEntriesSuccess -> state.gotEntries()
            is ToRenderView, ToRenderContent -> state.render()
            // finishView returns a wider type, so the cast fails if a subclass state does not
            // return this type.
            Com.DeleteEntriesContainerSuccess -> state.finishView() as BaseEntriesContainerViewState
            Com.FavoriteEntriesContainerSuccess -> state.markAsFavorite()
            EntriesContainerUseCase.UnFavorite.Success -> state.unfavorite()
            is ToStartPickingEntries -> state.startPickingEntriesMode()
            is ToStopPickingEntries -> state.stopPickingEntriesMode()
            HasTodos -> state.hasTodos()
            is CoverUseCase.SetCover.Success -> state
                    .setCoverSuccess(result.swatch, result.thumbnail)
                    .hideProgressDialog() as BaseEntriesContainerViewState
            CoverUseCase.RemoveCover.Success -> state.removedCover()
            is PhotoUseCase.GetDisplayableFile.Success -> state.loadCover(result.photoFile)
            is CoverUseCase.SetCustomSwatches.Success -> state.swatchesUpdated(result.swatch)
            else -> handleDescendantCaseAndThrowUnhandledError(state, result)
        }
    }

    /**
     * The hook receives state as ViewState and casts it back, so a state of another type throws
     * ClassCastException.
     */
    open fun handleDescendantCaseAndThrowUnhandledError(state: ViewState, result: Result): BaseEntriesContainerViewState {
        return super.updateState(result, state as BaseEntriesContainerViewState)
    }
}
