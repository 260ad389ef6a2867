/*
 * Folds use-case results into the view state: a query success replaces the item list, and any
 * other result goes to the base composer.
 */
package org.welvitra.diary.appcore.presentation.screen.reorder

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.core.entity.Orderable
import org.welvitra.diary.appcore.entity.support.UIOrderable

class ReorderResultComposer(viewState: ReorderViewState) : BaseResultComposer<ReorderViewState>(viewState) {
	override fun updateState(result: Result, state: ReorderViewState): ReorderViewState {
		return when (result) {
			is EntityUseCase.Query.Success<*> -> state.itemsUpdated(result.items.map {
				// Throws ClassCastException for a non-Orderable item. After the cast, it is
				// smart-cast, so its own order seeds the UIOrderable.
				it as Orderable
				UIOrderable(it, it.order)
			})
			else -> super.updateState(result, state)
		}
	}
}
