/*
 * Maps each reorder event to the use cases that carry it out. The model, query spec and current
 * items are read from the shared view state when the event is composed, not when the composer is
 * created.
 */
package org.welvitra.diary.core.presentation.screen.reorder

import org.welvitra.diary.appcore.business.useCase.OrderUseCase
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel

/**
 * Repositories are looked up on each call with forModel, using the view state's model.
 */
class ReorderEventComposer(val viewState: ReorderViewState, val repositories: Repositories) : EventComposer<ReorderEvent> {
    /**
     * Each branch returns a one-element list. For UpdateOrderEvent, the container is null, the new
     * orders come from the event's updateMap, and the current items are the view state's items
     * unwrapped through item.
     */
    override fun toUseCase(event: ReorderEvent): List<UseCase> {
        // The when covers the sealed ReorderEvent fully, so a new subclass needs a new branch
        // here.
        return when (event) {
            // A query runs the view state's querySpec against the repository for its model.
            QueryEvent -> listOf(
                EntityUseCase.Query(querySpec = viewState.querySpec, repository = repositories.forModel(viewState.model))
            )
            is UpdateOrderEvent -> listOf(
                OrderUseCase.UpdateOrders(
                    container = null,
                    orders = event.updateMap,
                    currentItems = viewState.items.map { it.item },
                    repository = repositories.forModel(viewState.model),
                    event = event,
                    repositories = repositories
                )
            )
        }
    }
}
