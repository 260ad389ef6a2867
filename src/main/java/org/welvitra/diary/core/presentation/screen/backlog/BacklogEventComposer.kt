/*
 * Maps each backlog event to the use cases that serve it.
 */
package org.welvitra.diary.core.presentation.screen.backlog

import business.useCase.PlannerUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class BacklogEventComposer(
    val viewState: BacklogViewState,
    val injector: DirectDI
): EventComposer<BacklogEvent> {
    override fun toUseCase(event: BacklogEvent): List<UseCase> {

        // The when is exhaustive over the sealed BacklogEvent, so a new subclass will not compile
        // until it gets a branch here.
        return when (event) {
            is QueryBacklogEvent -> {
                listOf(
                    PlannerUseCase.LoadBacklog(event.type.toBacklogGroupType(), event.filter?.toOrganizerFilter(), getRepositories(injector))
                )
            }
        }
    }

}
