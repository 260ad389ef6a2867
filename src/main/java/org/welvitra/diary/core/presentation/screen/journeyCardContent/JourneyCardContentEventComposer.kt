/*
 * Maps journey card content events to use cases. A LoadEvent yields one GetJourneyCardContent use
 * case, built from the view state's organizer and the repositories resolved from the injector.
 */
package org.welvitra.diary.core.presentation.screen.journeyCardContent

import org.welvitra.diary.appcore.business.useCase.OrganizerUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class JourneyCardContentEventComposer(
    val viewState: JourneyCardContentViewState,
    val injector: DirectDI
) : EventComposer<JourneyCardContentEvent> {
    override fun toUseCase(event: JourneyCardContentEvent): List<UseCase> {
        // With no else branch, this when breaks the build until a new event subtype is given its
        // own branch.
        return when (event) {
            LoadEvent -> listOf(
                OrganizerUseCase.GetJourneyCardContent(viewState.organizer, injector.getRepositories())
            )
        }
    }
}
