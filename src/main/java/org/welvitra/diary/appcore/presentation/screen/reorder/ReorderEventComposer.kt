/*
 * Translates each reorder event into exactly one use case. Each use case gets the current items,
 * unwrapped from UIOrderable, and the repository that forModel picks for the view state's model.
 */
package org.welvitra.diary.appcore.presentation.screen.reorder

import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.business.useCase.OrderUseCase
import org.welvitra.diary.core.entity.Orderable
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel

class ReorderEventComposer(
	val viewState: ReorderViewState,
	val repositories: Repositories
) : EventComposer<ReorderEvent> {
	/**
	 * viewState.items is read on every call, so an event fired after itemsUpdated sees the new
	 * list. UpdateOrderEvent passes null first, then its map, the event itself and all
	 * repositories.
	 */
	override fun toUseCase(event: ReorderEvent): List<UseCase> {
		return when (event) {
			is QueryEvent -> listOf(
				EntityUseCase.Query(
					viewState.querySpec,
					viewState.items.map { it.item },
					repositories.forModel(viewState.model)
				)
			)
			is UpdateOrderEvent -> listOf(
				OrderUseCase.UpdateOrders(
					null,
					event.updateMap,
					viewState.items.map { it.item },
					repositories.forModel(viewState.model),
					event,
					repositories
				)
			)
		}
	}
}
