/*
 * Folds use-case results into a new ReorderViewState: a successful entity query replaces the
 * items, and every other result goes to the base composer unchanged.
 */
package org.welvitra.diary.core.presentation.screen.reorder

import component.architecture.UseCaseResult
import entity.Orderable
import org.welvitra.diary.appcore.entity.support.UIOrderable
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class ReorderResultComposer(viewState: ReorderViewState): BaseResultComposer<ReorderViewState>(viewState) {

    override fun updateState(result: UseCaseResult, state: ReorderViewState): ReorderViewState {
        return when (result) {
            is EntityUseCase.Query.Success -> {
                // Keeps query order, with no sorting; items with order 2 then 0 become two
                // UIOrderable values with 2 then 0.
                state.itemsUpdated(result.items.map { UIOrderable(it as Orderable, it.order) })
            }
            else -> super.updateState(result, state)
        }
    }
}
