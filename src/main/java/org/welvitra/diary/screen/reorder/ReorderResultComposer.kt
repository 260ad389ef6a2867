/*
 * Merges use-case results into ReorderViewState. Successful entity queries go to either the pinned
 * list or the normal list of the state. Every other result is handled by the base composer.
 */
package org.welvitra.diary.screen.reorder

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.core.entity.Orderable

class ReorderResultComposer(viewState: ReorderViewState): BaseResultComposer<ReorderViewState>(viewState) {
    override fun updateState(result: Result, state: ReorderViewState): ReorderViewState {
        // A Success whose querySpec equals pinnedItemsQuerySpec updates the pinned list. Any other
        // Success, whatever its spec, updates the normal list.
        return when(result) {
            is EntityUseCase.Query.Success<*> ->
                if (result.querySpec == state.pinnedItemsQuerySpec) state.pinnedItemsUpdated(result.items as List<Orderable>, result.diffResult)
                else state.normalItemsUpdated(result.items as List<Orderable>, result.diffResult)
            else -> super.updateState(result, state)
        }
    }
}
