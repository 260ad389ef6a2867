/*
 * Maps each planner section event to the use cases that carry it out. A load becomes one
 * planner-section query for the view state's organizer, using repositories from the injector.
 */
package org.welvitra.diary.core.presentation.screen.plannerSection

import org.welvitra.diary.appcore.business.useCase.OrganizerUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class PlannerSectionEventComposer(
    val viewState: PlannerSectionViewState,
    val injector: DirectDI
): EventComposer<PlannerSectionEvent> {

    override fun toUseCase(event: PlannerSectionEvent): List<UseCase> {
        // The sealed type keeps this `when` exhaustive, so a new event subclass must be mapped
        // here to compile.
        return when(event) {
            is LoadEvent -> listOf(OrganizerUseCase.GetPlannerSection(viewState.organizer, injector.getRepositories()))
        }
    }
}
