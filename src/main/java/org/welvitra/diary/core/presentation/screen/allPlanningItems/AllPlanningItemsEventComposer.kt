/*
 * Turns each AllPlanningItemsEvent into the use cases to run. A LoadEvent becomes a
 * LoadUpcomingRepeatingAndFinished use case, built from its container, its limit and repositories
 * taken from the injector. LoadMoreEvent yields HandleByCoordinator instead.
 */
package org.welvitra.diary.core.presentation.screen.allPlanningItems

import business.useCase.PlanningItemUseCase

import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.HandleByCoordinator
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI

import utils.getRepositories

class AllPlanningItemsEventComposer(
    val viewState: AllPlanningItemsViewState,
    val injector: DirectDI
) : EventComposer<AllPlanningItemsEvent> {
    override fun toUseCase(event: AllPlanningItemsEvent): List<UseCase> {
        val injector = this.injector
        return when (event) {
            is LoadEvent -> listOf(PlanningItemUseCase.LoadUpcomingRepeatingAndFinished(
                event.container?.toItem(),
                event.limit,
                injector.getRepositories()
            ))
            // The coordinator's listener handles LoadMoreEvent by firing a new LoadEvent.
            LoadMoreEvent -> listOf(HandleByCoordinator)
        }
    }
}
