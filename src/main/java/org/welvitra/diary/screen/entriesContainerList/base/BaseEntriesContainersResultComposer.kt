/*
 * Reduces results into a new view state. QuerySuccess replaces the item list through gotItemsList,
 * and DataUpdated hands the changed items to dataUpdated. Any other result falls back to the base
 * composer.
 */
package org.welvitra.diary.screen.entriesContainerList.base

import org.welvitra.diary.base.architecture.BaseResultComposer
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.screen.base.EntriesContainer

open class BaseEntriesContainersResultComposer<T : EntriesContainer>(viewState: BaseEntriesContainersViewState<T>) : BaseResultComposer<BaseEntriesContainersViewState<T>>(viewState) {
    override fun updateState(result: Result, state: BaseEntriesContainersViewState<T>): BaseEntriesContainersViewState<T> {
        return when (result) {
            is QuerySuccess -> state.gotItemsList(result.items as List<T>)
            is DataUpdated -> state.dataUpdated(result.itemsUpdated)
            else -> super.updateState(result, state)
        }
    }
}
