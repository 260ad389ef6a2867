/*
 * Reduces each result into a new list view state: full data and item updates go to the state's own
 * updaters, a finished photo download marks its row changed, a finished cover change hides the
 * progress dialog, and every other result falls through to the base composer.
 */
package org.welvitra.diary.feature.entriesContainersList

import org.welvitra.diary.base.architecture.BaseResultComposer
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.usecase.CoverUseCase
import org.welvitra.diary.business.usecase.PhotoUseCase
import org.welvitra.diary.screen.action.ItemsUpdated
import org.welvitra.diary.screen.base.EntriesContainer

open class BaseEntriesContainersListResultComposer<T: EntriesContainer>(viewState: BaseEntriesContainersListViewState<T>)
    : BaseResultComposer<BaseEntriesContainersListViewState<T>>(viewState) {
    override fun updateState(result: Result, state: BaseEntriesContainersListViewState<T>): BaseEntriesContainersListViewState<T> {
        return when (result) {
            is ToUpdateData -> state.updateData(result.data as List<T>)
            is ToHandleItemsUpdated -> state.itemsUpdated(result.itemsUpdated)
            is PhotoUseCase.DownloadPhotoFileForItemFromList.Success -> {
                state.itemsUpdated(ItemsUpdated.Changed(result.itemPosition))
            }
            is CoverUseCase.SetCover.Success -> {
                // The cast brings hideProgressDialog's return value back to this list state type.
                state.hideProgressDialog() as BaseEntriesContainersListViewState<T>
            }
            else -> super.updateState(result, state)
        }
    }
}
